/*
 * Feeds an expandable list from an ordered map in which each key is a group row and its list value
 * supplies that group's child rows. Group order is fixed once at construction by copying the map's
 * keys into groups; positions from the list widget index that copy, and children are then looked
 * up in the map. Group rows show a title, a preview of up to four child names and a plus or minus
 * indicator. A child row is either a link or, for a Navigation with nested entries, a row holding
 * a SubCategoryChildAdapter over them. The callback's selectedCategory drives the tick on link
 * children and prefixes the hierarchy name given to nested adapters.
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
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.ActionClickListener3
import unnamed.MultiActionClickListener

/**
 * Represents [BaseExpandableListAdapter] for populating sub-categories of the
 * category list.
 */
class SubCategoryAdapter(
    val subCategoryItemClick: OnSubCategoryItemClick?,
    private val maps: LinkedHashMap<NavImpl, List<NavImpl>>?,
    val categoryName: String?
) : BaseExpandableListAdapter() {

    /**
     * Group order, copied from the map's keys in insertion order; positions passed in by the list
     * widget index this list.
     */
    private val groups: ArrayList<NavImpl> = ArrayList()
    val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    init {
        // A null map leaves groups empty, which matches getGroupCount returning 0.
        maps?.let {
            groups.addAll(it.keys)
        }
    }

    /**
     * Returns null when the map is null or holds no list for the group; an expandedListPosition
     * past the end of the list still throws from the list lookup.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any? {
        val group = groups[listPosition]
        if (maps?.get(group) != null) {
            val children = maps[group]
            if (children!=null){
                return children[expandedListPosition]
            }
            return null
        }
        return null
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long = expandedListPosition.toLong()

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        // The cast allows null, so a missing child falls to the else branch and gets an empty
        // title.
        val nav = getChild(listPosition, expandedListPosition) as NavImpl?
        var view = convertView
        // Rows are recycled, so the branches below set the arrow and nested-list visibility
        // themselves instead of relying on the inflated defaults.
        if (view == null) {
            val layoutInflater = LayoutInflater.from(parent.context)
            view = layoutInflater.inflate(R.layout.row_sub_category_child, parent, false)
        }
        val row = view?.findViewById<View>(R.id.sub_category_child)
        val titleTv = view?.findViewById<TextView>(R.id.sub_category_child_tv)
        val selectedImv = view?.findViewById<ImageView>(R.id.sub_category_child_imv_selected)
        val nxtImv = view?.findViewById<ImageView>(R.id.sub_category_child_imv_next)
        val subCategoryList = view?.findViewById<com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView>(R.id.sub_category_child_list);
        // Hidden first so that only a matching LinkDetail child shows the tick.
        selectedImv?.visibility = View.GONE
        val title = when (nav) {
            is Navigation -> {
                // Nested entries are childDetails followed by linkDetails; either list may be null
                // and is then skipped.
                val navigations = ArrayList<NavImpl>()
                nav.childDetails?.let {
                    navigations.addAll(it)
                }
                nav.linkDetails?.let {
                    navigations.addAll(it)
                }
                if (!navigations.isEmpty()) {
                    nxtImv?.visibility = View.VISIBLE
                    nxtImv?.setImageResource(R.drawable.ic_plus_grey)
                    subCategoryList?.visibility = View.GONE
                    // For example, a selectedCategory of Men and a child named Shoes give
                    // Men->Shoes; with a null callback the prefix becomes the text null.
                    val categoryHierarchyName = "${subCategoryItemClick?.selectedCategory}->${nav.getName()}"
                    // The nested list starts hidden behind the plus icon and is filled from the
                    // combined entries.
                    val adapter = SubCategoryChildAdapter(view!!.context, R.layout.row_sub_category_sub_child, navigations, categoryHierarchyName, subCategoryItemClick)
                    subCategoryList?.adapter = adapter

                    // The click goes to MultiActionClickListener together with this adapter, the
                    // hidden nested list and the plus icon.
                    row?.setOnClickListener(MultiActionClickListener(2, nav, this, subCategoryList, nxtImv))
                } else {
                    nxtImv?.visibility = View.GONE
                    subCategoryList?.visibility = View.GONE
                }
                nav.getName()
            }
            is LinkDetail -> {
                nxtImv?.visibility = View.GONE
                subCategoryList?.visibility = View.GONE

                UrlRedirectManager.handleRedirectForLinkDetail(nav)
                // The tick marks the link whose linkName equals the callback's selectedCategory; a
                // null callback yields null, which matches no non-null linkName.
                if (nav.linkName == subCategoryItemClick?.selectedCategory) {
                    selectedImv?.visibility = View.VISIBLE
                } else {
                    selectedImv?.visibility = View.GONE
                }
                // The group's name reaches the click listener only when the group is a Navigation;
                // a LinkDetail group passes an empty string.
                val parent1 = getGroup(listPosition) as NavImpl?
                val parentName: String = if (parent1 is Navigation) {
                    parent1.getName()
                } else {
                    ""
                }
                row!!.setOnClickListener(ActionClickListener3(nav, this, 7, parentName))
                nav.linkName
            }
            else -> ""
        }
        // Every branch's title, including the empty one, goes through
        // UiUtils.getFirstCharCamelCase.
        titleTv?.text = UiUtils.getFirstCharCamelCase(title)
        return view
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // Zero when the map or the group's list is missing.
        return if (maps!=null && maps[groups[listPosition]]!=null) {
            maps[groups[listPosition]]?.size ?: 0
        } else {
            0
        }
    }

    override fun getGroup(listPosition: Int): Any? = groups[listPosition]

    /**
     * Uses the map's size, which equals groups.size because groups was filled from the map's keys.
     */
    override fun getGroupCount(): Int = maps?.size ?: 0

    override fun getGroupId(listPosition: Int): Long = listPosition.toLong()

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val group = getGroup(listPosition) as NavImpl?
        var view = convertView
        if (view == null) {
            val layoutInflater = LayoutInflater.from(parent.context)
            view = layoutInflater.inflate(R.layout.row_category_exp_group, parent, false)
        }
        val row = view?.findViewById<View>(R.id.row_category_exp_group)
        val titleTv = view?.findViewById<TextView>(R.id.row_category_exp_tv_title)
        val subtitleTv = view?.findViewById<TextView>(R.id.row_category_exp_tv_subtitle)
        val indicatorImv = view?.findViewById<ImageView>(R.id.row_category_exp_imv_indicator)
        val divider = view?.findViewById<View>(R.id.row_category_exp_divider)

        // Position 0 takes the top background even when it is also the last group, so a single
        // group never gets the bottom one.
        if (listPosition == 0) {
            row?.setBackgroundResource(R.drawable.category_list_top_bg)
            divider?.visibility = View.GONE
        } else if (listPosition == maps?.size?.minus(1)) {
            row?.setBackgroundResource(R.drawable.category_list_bottom_bg)
            divider?.visibility = View.VISIBLE
        } else {
            row?.setBackgroundColor(UiUtils.getColor(R.color.white))
            divider?.visibility = View.VISIBLE
        }
        val title = when (group) {
            is Navigation -> {
                group.name
            }
            is LinkDetail -> {
                UrlRedirectManager.handleRedirectForLinkDetail(group)
                group.linkName
            }
            else -> {
                ""
            }
        }
        titleTv?.text = UiUtils.getFirstCharCamelCase(title)
        var subtitle = ""
        if (maps!=null && maps[groups[listPosition]] != null) {
            val navs = maps[groups[listPosition]]
            // Preview of child names; "ALL" entries are skipped and extend the cut-off index
            var allCount = 3
            if (navs!=null){
                // Each ALL entry raises both the index and the cut-off by one, so the loop stops
                // after the fourth non-ALL name. For A, All, B, C, D, E, the All entry lifts the
                // cut-off to 4 and the break comes at D, index 4, giving A, B, C, D.
                for ((index, nav) in navs.withIndex()) {
                    val link = when (nav) {
                        is LinkDetail -> {
                            nav.linkName
                        }
                        is Navigation -> {
                            nav.name
                        }
                        else -> {
                            ""
                        }
                    }
                    if ("ALL".equals(link, ignoreCase = true)) {
                        allCount++
                    } else {
                        if (!TextUtils.isEmpty(subtitle)) {
                            subtitle = "$subtitle, "
                        }
                        subtitle = "$subtitle${UiUtils.getFirstCharCamelCase(link)}"
                        if (index == allCount) break
                    }
                }
            }
            
        }
        // An empty preview means no named children, so the indicator is hidden too; otherwise its
        // icon follows isExpanded.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleTv?.visibility = View.VISIBLE
            subtitleTv?.text = subtitle
            indicatorImv?.visibility = View.VISIBLE
            if (isExpanded) {
                indicatorImv?.setImageResource(R.drawable.ic_subtract_grey)
            } else {
                indicatorImv?.setImageResource(R.drawable.ic_plus_grey)
            }
        } else {
            indicatorImv?.visibility = View.GONE
            subtitleTv?.visibility = View.GONE
        }
        return view
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean = true

    /**
     * Callback shared with the nested adapters; in this file only selectedCategory is read, for
     * the hierarchy prefix and the selection tick.
     */
    interface OnSubCategoryItemClick {
        val selectedCategory: String?
        fun onCategoryClick(categoryName: String?)
        fun onLinkClick(linkDetail: LinkDetail?)
    }
}
