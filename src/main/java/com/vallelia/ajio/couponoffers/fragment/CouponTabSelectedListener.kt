/*
 * Restyles a coupon tab's custom title when the selection changes. Both states set the title blue;
 * the selected one gets font 8 from FontsManager and the unselected one font 5, as setData applies
 * to the first selected tab.
 */
package com.vallelia.ajio.couponoffers.fragment

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.utility.UiUtils

class CouponTabSelectedListener(private val couponListFragment: CouponListFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView
        // A tab without a custom view, such as one whose view setData has not yet set, is left as
        // it is.
        if (customView != null) {
            val title = customView.findViewById<TextView>(R.id.coupon_list_type)
            title.setTextColor(UiUtils.getColor(R.color.blue))
            title.typeface = FontsManager.getInstance().getTypefaceWithFont(couponListFragment.context, 8)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val customView = tab.customView
        if (customView != null) {
            val title = customView.findViewById<TextView>(R.id.coupon_list_type)
            title.setTextColor(UiUtils.getColor(R.color.blue))
            title.typeface = FontsManager.getInstance().getTypefaceWithFont(couponListFragment.context, 5)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
