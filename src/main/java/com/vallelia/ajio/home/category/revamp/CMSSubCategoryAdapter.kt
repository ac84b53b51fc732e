/*
 * Feeds an expandable list from an ordered map, where each key is a group node and each value is
 * that group's child list. The group keys are copied once at construction, so group order follows
 * the map's insertion order at that time. A group row shows a title, a preview of child names and
 * a plus/minus indicator. A child row either acts as a leaf link or opens a nested list through
 * CMSSubCategoryChildAdapter. Taps go to OnSubCategoryItemClick, whose selectedCategory also
 * decides which leaf gets the tick.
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
import com.drarorel.uilib.widgets.AjioNonScrollableListView
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences

class CMSSubCategoryAdapter(val subCategoryItemClick: OnSubCategoryItemClick?,
                            private val maps: LinkedHashMap<NavImpl, MutableList<NavImpl>>?,
                            val categoryName: String?)
    : BaseExpandableListAdapter() {

    /**
     * Every group position goes through this list for getGroup and for the map lookups, since a
     * LinkedHashMap has no positional access.
     */
    private val groupKeys: MutableList<NavImpl> = mutableListOf<NavImpl>()
    val preferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    init {
        if (maps != null) {
            groupKeys.addAll(maps.keys)
        }
    }

    /**
     * This is only reached for groups that have children, because getChildrenCount returns 0 when
     * maps or the group's list is null.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any? {
        if (maps!![groupKeys[listPosition]] != null) {
            return maps[groupKeys[listPosition]]!![expandedListPosition]
        }
        return null
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int,
                              isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup): View? {
        var row = convertView
        // The cast is nullable, so a null child falls through to the final else branch.
        val childView = getChild(listPosition, expandedListPosition) as NavImpl?
        if (row == null) {
            row = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_sub_category_child, parent, false)
        }
        val mainLayout = row?.findViewById<View>(R.id.sub_category_child)
        val childTv = row?.findViewById<TextView>(R.id.sub_category_child_tv)
        val selectedIndicator = row?.findViewById<ImageView>(R.id.sub_category_child_imv_selected)
        val nextIndicator = row?.findViewById<ImageView>(R.id.sub_category_child_imv_next)
        val subChildList = row?.findViewById<AjioNonScrollableListView>(R.id.sub_category_child_list)

        // The tick is hidden first because the row may be a recycled view that was showing it.
        selectedIndicator?.visibility = View.GONE

        var title = ""
        if (childView is CMSNavigation) {
            mainLayout?.contentDescription = childView.inactiveAltText
            // hasSubList is true when childDetails is null or empty, so this first branch handles
            // leaf rows.
            val hasSubList = !(childView.childDetails != null && childView.childDetails!!.isNotEmpty())
            if (hasSubList) {
                nextIndicator?.visibility = View.GONE
                subChildList?.visibility = View.GONE

                UrlRedirectManager.handleRedirectForNavDetail(childView)

                title = childView.name
                // The tick shows only when the leaf's name equals selectedCategory exactly, with
                // case counting. A null listener never matches.
                if (title == subCategoryItemClick?.selectedCategory) {
                    selectedIndicator?.visibility = View.VISIBLE
                } else {
                    selectedIndicator?.visibility = View.GONE
                }

                // The group's name goes to onCategoryClick first, then the node goes to
                // onLinkClick, so the listener gets the parent category before the link.
                val group = getGroup(listPosition) as NavImpl?
                val parentTitle = if (group is CMSNavigation) group.name else ""
                mainLayout!!.setOnClickListener {
                    subCategoryItemClick?.onCategoryClick(parentTitle)
                    subCategoryItemClick?.onLinkClick(childView)
                }

            } else {
                title = childView.name
                // The children are copied into a new list that the nested adapter owns.
                val tempList = mutableListOf<NavImpl>()
                if (childView.childDetails != null) {
                    tempList.addAll(childView.childDetails!!)
                }

                if (tempList.isNotEmpty()) {
                    nextIndicator?.visibility = View.VISIBLE
                    // Each bind starts the nested list hidden with a plus icon, even if it was
                    // open before the row was recycled.
                    nextIndicator?.setImageResource(R.drawable.ic_plus_grey)
                    subChildList?.visibility = View.GONE

                    // For example, selectedCategory "Men" and title "Shirts" give "Men->Shirts". A
                    // null listener gives "null->Shirts".
                    val trackingStr = "${subCategoryItemClick?.selectedCategory}->$title"

                    val adapter = CMSSubCategoryChildAdapter(row!!.context,
                            R.layout.row_sub_category_sub_child, tempList, trackingStr, subCategoryItemClick)
                    subChildList?.setAdapter(adapter)

                    // Expands or collapses the nested list of sub-children
                    mainLayout?.setOnClickListener {
                        // The nested list's own visibility is the only toggle state. It is not
                        // stored anywhere, so a rebind closes the list again.
                        if (subChildList?.visibility == View.VISIBLE) {
                            subChildList.visibility = View.GONE
                            nextIndicator?.setImageResource(R.drawable.ic_plus_grey)
                        } else {
                            subChildList?.visibility = View.VISIBLE
                            nextIndicator?.setImageResource(R.drawable.ic_subtract_grey)
                        }
                    }
                } else {
                    nextIndicator?.visibility = View.GONE
                    subChildList?.visibility = View.GONE
                }
            }
        } else {
            nextIndicator?.visibility = View.GONE
            subChildList?.visibility = View.GONE
            // The listener is cleared so that a recycled row cannot fire the previous node's
            // action.
            mainLayout?.setOnClickListener(null)
        }
        childTv?.text = UiUtils.getFirstCharCamelCase(title)
        return row
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // This returns 0 when maps is null or the group has no list, so the list never asks for
        // children of such a group.
        if (maps != null && maps[groupKeys[listPosition]] != null) {
            return maps[groupKeys[listPosition]]!!.size
        }
        return 0
    }

    override fun getGroupCount(): Int {
        if (maps != null) {
            return maps.size
        }
        return 0
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup): View? {
        var row = convertView
        val categoryItem = getGroup(listPosition) as NavImpl?

        if (row == null) {
            row = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_category_exp_group, parent, false)
        }

        val mainLayout = row?.findViewById<View>(R.id.row_category_exp_group)
        val titleTv = row?.findViewById<TextView>(R.id.row_category_exp_tv_title)
        val subTitleTv = row?.findViewById<TextView>(R.id.row_category_exp_tv_subtitle)
        val indicator = row?.findViewById<ImageView>(R.id.row_category_exp_imv_indicator)
        val divider = row?.findViewById<View>(R.id.row_category_exp_divider)

        // Same top, middle and bottom rule as CMSCategoryViewHolder. With a single group, the top
        // background wins.
        if (listPosition == 0) {
            mainLayout?.setBackgroundResource(R.drawable.category_list_top_bg)
            divider?.visibility = View.GONE
        } else if (listPosition == maps!!.size - 1) {
            mainLayout?.setBackgroundResource(R.drawable.category_list_bottom_bg)
            divider?.visibility = View.VISIBLE
        } else {
            mainLayout?.setBackgroundColor(UiUtils.getColor(R.color.white))
            divider?.visibility = View.VISIBLE
        }
        var titleStr = ""
        // LinkDetail groups use linkName as the title, and CMSNavigation groups use name. Any
        // other kind gets an empty title.
        if (categoryItem is LinkDetail) {
            UrlRedirectManager.handleRedirectForLinkDetail(categoryItem)
            titleStr = categoryItem.linkName
        } else if (categoryItem is CMSNavigation) {
            val nav = categoryItem
            mainLayout?.contentDescription = nav.inactiveAltText
            titleStr = nav.name
        }
        titleTv?.text = UiUtils.getFirstCharCamelCase(titleStr)


        // Builds a comma-separated preview of child names that stops after index limit is added.
        // Children A, B, C, D, E give "A, B, C, D". Each child named "ALL", in any case, is
        // skipped and raises the limit by one. So ALL, A, B, C, D, E also gives "A, B, C, D".
        var first = ""
        if (maps!=null) {
            val childData = maps[groupKeys[listPosition]]
            var limit = 3
            if (childData != null) {
                for (i in 0 until childData.size) {
                    val item = childData[i]
                    var childName = ""
                    if (item is LinkDetail) {
                        childName = item.linkName
                    } else if (item is CMSNavigation) {
                        childName = item.name
                    }
                    if ("ALL".equals(childName, ignoreCase = true)) {
                        limit++
                        continue
                    }
                    if (!TextUtils.isEmpty(first)) {
                        first = first + ", "
                    }
                    first = first + UiUtils.getFirstCharCamelCase(childName)
                    if (i == limit) {
                        break
                    }
                }
            }


        }

        // The subtitle and indicator appear only when the preview is non-empty. isExpanded then
        // chooses the minus or plus icon.
        if (!TextUtils.isEmpty(first)) {
            subTitleTv?.visibility = View.VISIBLE
            subTitleTv?.text = first
            indicator?.visibility = View.VISIBLE
            if (isExpanded) {
                indicator?.setImageResource(R.drawable.ic_subtract_grey)
            } else {
                indicator?.setImageResource(R.drawable.ic_plus_grey)
            }
        } else {
            indicator?.visibility = View.GONE
            subTitleTv?.visibility = View.GONE
        }
        return row
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getGroup(listPosition: Int): Any? {
        return groupKeys[listPosition]
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    /**
     * Callbacks the rows rely on. A leaf tap calls onCategoryClick with the group name and then
     * onLinkClick. selectedCategory is read for the tick and the tracking string.
     */
    interface OnSubCategoryItemClick {

        fun onCategoryClick(categoryName: String?)

        fun onLinkClick(cmsNavigation: CMSNavigation?)

        val selectedCategory: String?

        /** A leaf row of a child list: [title] is its "category-row" path; it opens as a link. */
        fun onSubCategoryItemClick(title: String, cmsNavigation: CMSNavigation?, type: CategoryType) {
            // By default this forwards only the node to onLinkClick, and title and type are not
            // used.
            onLinkClick(cmsNavigation)
        }
    }
}
