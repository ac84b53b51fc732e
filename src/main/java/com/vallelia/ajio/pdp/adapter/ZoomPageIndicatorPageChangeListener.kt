/*
 * Sends an analytics scroll event for each page selected in the zoomed image pager, labelled LEFT
 * or RIGHT by comparing it with the previously selected page.
 */
package com.vallelia.ajio.pdp.adapter

import androidx.viewpager.widget.ViewPager

import com.vallelia.ajio.analytics.AnalyticsManager

class ZoomPageIndicatorPageChangeListener : ViewPager.OnPageChangeListener {

    @JvmField
    var lastPosition: Int = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        AnalyticsManager.getInstance().gtmEvents
                .pushScrollEvent("Image action zoom",
                        if (lastPosition > position) "LEFT" else "RIGHT",
                        "pdp screen")
        lastPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
