/*
 * Binds an ordered map of navigation items to an ExpandableListView, where each key is a group row
 * and its value is that group's list of child rows. The keys are copied once into a list so that a
 * group position can be turned into a key. Both row builders reuse or inflate a layout, then
 * choose the label, icons, divider and click handler by whether the item is a Navigation or a
 * LinkDetail. Row taps call back into OnSubCategoryItemClick. A null map or a null child list
 * counts as zero groups or zero children.
 */
package com.vallelia.ajio.home.category.revamp

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.GtmEventHelper

class LuxSubCategoryDetailAdapter(val clickListener: OnSubCategoryItemClick?,
                                  private val childrenByGroup: LinkedHashMap<NavImpl, List<NavImpl>?>?,
                                  val categoryName: String?,
                                  storeInfoList: ArrayList<StoreInfo>?) : BaseExpandableListAdapter() {

    /**
     * Filled once in init from the map's keys in iteration order, so group position N is the Nth
     * key that was put into the LinkedHashMap.
     */
    private val groups = ArrayList<NavImpl>()
    private val preferences: AppPreferences

    init {
        preferences = AppPreferences(AJIOApplication.getContext())

        if (childrenByGroup != null) {
            groups.addAll(childrenByGroup.keys)
        }
    }

    /**
     * Returns null when the group's value is null, as it is for a group with no children. An
     * out-of-range position throws rather than returning null.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any? {
        val group = groups[listPosition]
        if (childrenByGroup!![group] != null) {
            return childrenByGroup[group]!![expandedListPosition]
        }
        return null
    }

    /**
     * The id is only the position inside the group, so two groups share ids; this is why
     * hasStableIds reports false.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int,
                              isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val child = getChild(listPosition, expandedListPosition) as NavImpl?

        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent.context)
            convertView = layoutInflater.inflate(R.layout.row_lux_sub_category_child, parent, false)
        }

        val subCategoryRelativeLayout = convertView?.findViewById<View>(R.id.sub_category_child)
        val subCatDisplayNameTextView = convertView?.findViewById<TextView>(R.id.sub_category_child_tv)
        val dividerView = convertView?.findViewById<View>(R.id.row_category_exp_divider)

        // The divider is hidden for every child of the first group only. For example, the children
        // of group 0 have no divider, while all the children of group 1 show one.
        if (listPosition == 0) {
            dividerView?.visibility = View.GONE
        } else {
            dividerView?.visibility = View.VISIBLE
        }

        val childName: String?
        if (child is Navigation) {
            childName = child.name
            val childList = ArrayList<NavImpl>()
            if (child.childDetails != null) {
                childList.addAll(child.childDetails!!)
            }
            if (child.linkDetails != null) {
                childList.addAll(child.linkDetails!!)
            }
            val validChildList = childList

            if (!validChildList.isEmpty()) {
                subCategoryRelativeLayout?.setOnClickListener { clickListener?.onCategoryClick(child.name) }
            } else {
                // Clearing the listener matters because rows are recycled, so a handler left by an
                // earlier row would otherwise still fire.
                subCategoryRelativeLayout?.setOnClickListener(null)
            }
        } else if (child is LinkDetail) {
            val group = getGroup(listPosition) as Navigation
            val linkDetail = child
            // This runs every time the row is bound, not only when it is tapped.
            UrlRedirectManager.handleRedirectForLinkDetail(linkDetail)
            childName = linkDetail.linkName

            // The tap event is pushed when the row is clicked. It is
            // skipped for a null or empty name.
            subCategoryRelativeLayout!!.setOnClickListener {
                if (!TextUtils.isEmpty(childName)) {
                    GtmEventHelper.pushButtonTap(AnalyticsManager.Companion,
                            AnalyticsManager.getInstance().gtmEvents,
                            "Global Nav",
                            childName)
                }
                // The link callback runs even when the name is empty; only the analytics push is
                // skipped then.
                clickListener?.onLinkClick(linkDetail)
            }
        } else {
            // Any other NavImpl type shows an empty label and has no tap handler.
            childName = ""
            subCategoryRelativeLayout?.setOnClickListener(null)
        }

        subCatDisplayNameTextView?.text = UiUtils.getFirstCharCamelCase(childName)

        return convertView
    }

    /**
     * This returns 0 when the map or the group's value is null, which is how link-only groups end
     * up with nothing to expand.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        if (childrenByGroup != null) {
            if (childrenByGroup[groups[listPosition]] != null) {
                return childrenByGroup[groups[listPosition]]!!.size
            }
        }
        return 0
    }

    override fun getGroup(listPosition: Int): Any? {
        return this.groups[listPosition]
    }

    override fun getGroupCount(): Int {
        // Counts the map's entries, which matches groups.size because groups holds exactly those
        // keys.
        return childrenByGroup?.size ?: 0
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val groupItem = getGroup(listPosition) as NavImpl?

        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent.context)
            convertView = layoutInflater.inflate(R.layout.row_lux_category_exp_group, parent, false)
        }

        val imageView = convertView?.findViewById<ImageView>(R.id.row_category_exp_imv_plus)
        val subCatDisplayNameTextView = convertView?.findViewById<TextView>(R.id.row_category_exp_tv_title)
        val imageViewCat = convertView?.findViewById<ImageView>(R.id.row_category_exp_imv_category)
        val dividerView = convertView?.findViewById<View>(R.id.row_category_exp_divider)

        if (isExpanded) {
            imageView?.setImageResource(R.drawable.ic_lux_category_minus)
        } else {
            imageView?.setImageResource(R.drawable.ic_lux_category_plus)
        }

        // Hides the divider under the last group only. For example, with 4 groups the row at
        // position 3 has no divider.
        if (listPosition == groups.size - 1) {
            dividerView?.visibility = View.GONE
        } else {
            dividerView?.visibility = View.VISIBLE
        }

        val groupName: String?
        if (groupItem is LinkDetail) {
            UrlRedirectManager.handleRedirectForLinkDetail(groupItem)
            groupName = groupItem.linkName
            imageViewCat?.visibility = View.GONE
            imageView?.visibility = View.GONE
        } else if (groupItem is Navigation) {
            val childList = ArrayList<NavImpl>()
            if (groupItem.childDetails != null) {
                childList.addAll(groupItem.childDetails!!)
            }
            if (groupItem.linkDetails != null) {
                childList.addAll(groupItem.linkDetails!!)
            }
            // The expand icon is shown only when the group has nested child or link details.
            if (childList.size > 0) {
                imageView?.visibility = View.VISIBLE
            } else {
                imageView?.visibility = View.GONE
            }
            groupName = groupItem.name

            // Visibility is set on both branches so that a recycled row does not keep the previous
            // group's image.
            if (!groupItem.picture.isNullOrBlank()) {
                imageViewCat?.visibility = View.VISIBLE
                AjioImageLoader.getInstance().loadSrcImage(groupItem.picture, imageViewCat!!, null, null)
            } else {
                imageViewCat?.visibility = View.GONE
            }
        } else {
            groupName = ""
        }

        subCatDisplayNameTextView?.text = UiUtils.getFirstCharCamelCase(groupName)

        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    /**
     * The adapter calls onCategoryClick for a Navigation child that has nested content and
     * onLinkClick for a LinkDetail child.
     */
    interface OnSubCategoryItemClick {

        val selectedCategory: String?

        fun onCategoryClick(categoryName: String?)

        fun onBackBtnClick()

        fun onLinkClick(linkDetail: LinkDetail?)
    }
}
