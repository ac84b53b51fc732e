/*
 * Feeds a drill-down category menu to a list view from a stack of menu levels, where the top level
 * is the one on screen. Row taps arrive through the SISAdapterListener methods, which push or pop
 * a level and refresh the list, or report a chosen link. getCount and getItem lay out the top
 * level as an optional heading, then its links, then its subcategories. Taps are also logged as
 * analytics events with a breadcrumb of headings.
 */
package com.vallelia.ajio.store.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.store.OnSISCategoryClickListener
import com.vallelia.ajio.store.SISRenderingData
import com.vallelia.ajio.utility.preferences.AppPreferences
import java.util.LinkedList

class SISCategoryAdapter(
        private val mContext: Context,
        private val categories: NavigationParent?,
        val storeId: String?
) : BaseAdapter(), SISAdapterListener {
    private val preferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    /**
     * The first entry is the root level. Each deeper level is appended at the end, and last is the
     * one shown.
     */
    private val navigationStack: LinkedList<SISRenderingData?> = LinkedList()
    private val regularTypeface: Typeface = FontsManager.getInstance().getTypeface(AJIOApplication.getContext(), FontsManager.SOURCESANS_PRO_REGULAR)
    private val semiBoldTypeface: Typeface = FontsManager.getInstance().getTypeface(AJIOApplication.getContext(), FontsManager.SOURCESANS_PRO_SEMIBOLD)
    private var categoryClickListener: OnSISCategoryClickListener? = null

    /**
     * The root level gets no parentTitle, so it shows no heading row and therefore no back row.
     */
    init {
        val data = SISRenderingData()
        data.childDetails = categories?.childDetails
        data.linkDetails = categories?.linkDetails
        navigationStack.add(data)
    }

    /**
     * Counts one heading row if parentTitle is set, plus the links and the subcategories; a null
     * list adds nothing. For example, a heading, 2 links and 3 subcategories give 6.
     */
    override fun getCount(): Int {
        var total = 0
        navigationStack.last?.apply { if (parentTitle != null) total++ }
        navigationStack.last
                ?.linkDetails
                ?.apply { total += size }
        navigationStack.last
                ?.childDetails
                ?.apply { total += size }
        return total
    }

    /**
     * Walks the same order as getCount, subtracting each section's size in turn. With a heading
     * and 2 links, position 3 becomes index 2 and then 0, which returns the first subcategory.
     */
    override fun getItem(position: Int): Any {
        var index = position
        // The heading depends on depth. At depth 2 it is the current title, at depth 3 it is
        // "first / current", and deeper it is "first /../ current", where first is the level just
        // above the root.
        navigationStack.last?.parentTitle?.apply {
            if (index == 0) {
                return when {
                    navigationStack.size == 1 ->
                        navigationStack.last?.parentTitle ?: ""
                    navigationStack.size > 2 ->
                        if (navigationStack.size == 3)
                            navigationStack[1]?.parentTitle + " / " + navigationStack.last?.parentTitle
                        else
                            navigationStack[1]?.parentTitle + " /../ " + navigationStack.last?.parentTitle
                    else -> navigationStack.last?.parentTitle ?: ""
                }
            } else index -= 1
        }
        navigationStack.last?.linkDetails?.apply {
            if (index < size)
                return navigationStack.last?.linkDetails!![index]
            else index -= size
        }
        // Positions past the links land in the subcategories, so callers must keep position below
        // getCount.
        return navigationStack.last?.childDetails!![index]
    }

    override fun getItemId(id: Int): Long {
        return id.toLong()
    }

    /**
     * The holder sits in the view's plain tag for recycling. CategoryHolder keeps its item under a
     * keyed tag, so the two do not clash.
     */
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        val categoryLeaf = getItem(position)
        val view: View
        var holder: CategoryHolder
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_sis_category_item, viewGroup, false)
            holder = CategoryHolder(view, regularTypeface, semiBoldTypeface, this)
            view.setTag(holder)
        } else {
            view = convertView
            holder = view.tag as CategoryHolder
        }
        holder.setData(categoryLeaf)
        return view
    }

    /**
     * Pushes the tapped level and refreshes the list. It then logs an expand event whose label
     * chains every non-empty heading, such as Categories->Men->Shirts.
     */
    override fun onNavigationClicked(navigation: SISRenderingData?) {
        navigationStack.addLast(navigation)
        notifyDataSetChanged()
        //push ga event with menu hierarchy for expand.
        val sb = StringBuilder()
        sb.append("Categories")
        for (i in navigationStack.indices) {
            if (!TextUtils.isEmpty(navigationStack[i]?.parentTitle)) {
                sb.append("->")
                sb.append(navigationStack[i]?.parentTitle)
            }
        }
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(storeId+"_menu_expand", sb.toString(), AnalyticsManager.getInstance().gtmEvents.screenName)
    }

    /**
     * Pops the top level. It is reached from heading rows, which only levels with a parentTitle
     * show.
     */
    override fun onPreviousClicked() {
        navigationStack.removeLast()
        notifyDataSetChanged()
    }

    /**
     * Leaves the stack unchanged. It builds the same breadcrumb plus the link name, logs it and
     * saves it to preferences, and only then passes the link on.
     */
    override fun onLinkDetailClicked(linkDetail: LinkDetail?) {
        //push ga event with menu hierarchy.
        val builder = StringBuilder("Categories")
        for (i in navigationStack.indices) {
            if (!TextUtils.isEmpty(navigationStack[i]?.parentTitle)) {
                builder.append("->")
                builder.append(navigationStack[i]?.parentTitle)
            }
        }
        builder.append("->")
        builder.append(linkDetail?.linkName)
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("${storeId}_menu_proceed", builder.toString(), AnalyticsManager.getInstance().gtmEvents.screenName)
        val navigationKeyHierarchy = builder.toString()
        preferences.setNavigationKeyHierarchy(navigationKeyHierarchy)
        categoryClickListener?.onSISCategoryClicked(linkDetail)
    }

    fun getCategories(): NavigationParent? {
        return categories
    }

    /**
     * Without a listener, link taps are still logged and saved but are not passed on.
     */
    fun setOnCategoryClickListener(onCategoryClickListener: OnSISCategoryClickListener) {
        this.categoryClickListener = onCategoryClickListener
    }

}
