/*
 * Backs an expandable list of luxury-category navigation in which each key of the supplied map
 * becomes a group row and its list value supplies that group's child rows. The constructor copies
 * the map's keys into groups in iteration order, so one position indexes both groups and the
 * navMap lookup. The list view calls getGroupView and getChildView to bind inflated or recycled
 * rows. Only items that are CMSNavigation get a label, image or click handling, and child taps are
 * passed to the OnSubCategoryItemClick listener. Row ids are plain positions, which is why
 * hasStableIds reports false.
 */
package com.vallelia.ajio.home.category.revamp

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * navMap may be null, in which case the list shows no groups; listener may be null, and taps are
 * then dropped.
 */
class LuxCMSSubCategoryDetailAdapter(
    val listener: OnSubCategoryItemClick?,
    private val navMap: LinkedHashMap<NavImpl?, List<NavImpl?>?>?,
    val categoryName: String?,
    storeInfoList: ArrayList<StoreInfo?>?
) : BaseExpandableListAdapter() {
    /**
     * Filled once in init and never changed afterwards, so the map must not gain or lose keys
     * after construction or positions would drift from getGroupCount.
     */
    private val groups: ArrayList<NavImpl?> = ArrayList()
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    interface OnSubCategoryItemClick {
        fun onBackBtnClick()
        fun onCategoryClick(categoryName: String?)
        fun getSelectedCategory(): String?
        fun onLinkClick(linkDetail: LinkDetail?)
        fun onLinkItemClick(cmsNavigation: CMSNavigation?)
    }

    init {
        // A LinkedHashMap iterates keys in insertion order, so group 0 is the first key that was
        // put into the map.
        groups.addAll((navMap?.keys?.toMutableSet() ?: mutableSetOf())) // Use MutableSet, order sustained
    }

    /**
     * navMap must be non-null here; the list only asks for children that getChildrenCount
     * reported, and that returns 0 for a null map.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any? {
        return this.navMap!![this.groups[listPosition]]?.get(expandedListPosition)
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        val navmmItem = getChild(listPosition, expandedListPosition) as NavImpl?
        var convertViewNew = convertView
        if (convertViewNew == null) {
            val li = LayoutInflater.from(parent.context)
            convertViewNew = li.inflate(R.layout.row_lux_sub_category_child, parent, false)
        }
        val mainLayout = convertViewNew?.findViewById<View>(R.id.sub_category_child)
        val textView = convertViewNew?.findViewById<TextView>(R.id.sub_category_child_tv)
        val expandList = convertViewNew?.findViewById<View>(R.id.row_category_exp_divider)
        // Only children of the first group hide their divider; children under every later group
        // show it.
        if (listPosition == 0) {
            expandList?.visibility = View.GONE
        } else {
            expandList?.visibility = View.VISIBLE
        }
        var label = ""
        // A child that is not a CMSNavigation keeps the empty label and loses any click listener.
        if (navmmItem is CMSNavigation) {
            val cmsNavItem = navmmItem
            label = cmsNavItem.name
            mainLayout?.contentDescription = cmsNavItem.inactiveAltText
            val subChildNavList = arrayListOf<CMSNavigation>()
            cmsNavItem.childDetails?.let {
                subChildNavList.addAll(it)
            }
            // A child that has its own childDetails is forwarded straight to the listener.
            if (subChildNavList.isNotEmpty()) {
                mainLayout?.setOnClickListener {
                    listener?.onLinkItemClick(cmsNavItem)
                }
            } else {
                // Requires the group at this position to be a CMSNavigation, otherwise this cast
                // throws.
                val cmsNavParentItem = getGroup(listPosition) as CMSNavigation
                val globalNavText = cmsNavItem.name
                val categoryName = cmsNavParentItem.name
                mainLayout!!.setOnClickListener {
                    // Leaf children push a GTM "Global Nav" button-tap event with their name
                    // before forwarding, and they skip the event when the name is empty.
                    if (!TextUtils.isEmpty(globalNavText)) {
                        AnalyticsManager.getInstance().getGtmEvents()?.pushButtonTap("Global Nav", globalNavText)
                    }
                    listener?.onLinkItemClick(cmsNavItem)
                }
            }
        } else {
            mainLayout?.setOnClickListener(null)
        }

        // Set on every bind, even with an empty label, so a recycled row never keeps the previous
        // item's text.
        textView?.text = UiUtils.getFirstCharCamelCase(label)
        return convertViewNew
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // Yields 0 when the map is null or a key maps to null, for example a group whose value was
        // stored as null.
        return if (this.navMap == null || this.navMap[this.groups[listPosition]] == null) 0 else this.navMap[this.groups[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any? {
        return this.groups[listPosition]
    }

    override fun getGroupCount(): Int {
        // Equals groups.size, because groups holds exactly the map's key set.
        return this.navMap?.size ?: 0
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val listNav = getGroup(listPosition) as NavImpl?
        var convertView = convertView
        if (convertView == null) {
            val li = LayoutInflater.from(parent.context)
            convertView = li.inflate(R.layout.row_lux_category_exp_group, parent, false)
        }
        val mainLayout = convertView?.findViewById<ConstraintLayout>(R.id.main_layout)
        val expandIcon: ImageView? = convertView?.findViewById(R.id.row_category_exp_imv_plus)
        val title = convertView?.findViewById<TextView>(R.id.row_category_exp_tv_title)
        val ivImage = convertView?.findViewById<ImageView>(R.id.row_category_exp_imv_category)
        val expandList = convertView?.findViewById<View>(R.id.row_category_exp_divider)
        // The icon reflects the current expansion state and is reset on every bind because rows
        // are recycled.
        if (isExpanded) {
            expandIcon?.setImageResource(R.drawable.ic_lux_category_minus)
        } else {
            expandIcon?.setImageResource(R.drawable.ic_lux_category_plus)
        }
        val count = this.groups.size
        // Only the bottom group hides its divider. With 3 groups, position 2 equals 3 - 1, so that
        // row alone has no line.
        if (listPosition == count - 1) {
            expandList?.visibility = View.GONE
        } else {
            expandList?.visibility = View.VISIBLE
        }
        var cmsName = ""
        if (listNav is CMSNavigation) {
            val cmsNavParentItem = listNav
            mainLayout?.contentDescription = cmsNavParentItem.inactiveAltText
            val subChildNavList: ArrayList<CMSNavigation> = ArrayList()
            cmsNavParentItem.childDetails?.let {
                subChildNavList.addAll(it)
            }
            // The plus/minus icon shows only when the group has childDetails, so childless groups
            // offer nothing to expand.
            if (subChildNavList.size > 0) {
                expandIcon?.visibility = View.VISIBLE
            } else {
                expandIcon?.visibility = View.GONE
            }
            cmsName = cmsNavParentItem.name
            val activeIconUrl: String? = cmsNavParentItem.activeImageUrl
            // The image loads only for a non-blank active URL; otherwise the view is hidden so a
            // recycled row shows no stale image.
            if (!activeIconUrl.isNullOrBlank()) {
                ivImage?.visibility = View.VISIBLE
                AjioImageLoader.getInstance()
                    .loadSrcImage(cmsNavParentItem.activeImageUrl, ivImage!!, null, null)
            } else {
                ivImage?.visibility = View.GONE
            }
        }
        title?.text = UiUtils.getFirstCharCamelCase(cmsName)
        return convertView
    }

    /**
     * Ids are positions, so they change whenever the map contents change.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

}
