/*
 * Forwards scroll callbacks from the product image ViewPager2 to the circle page indicator. On
 * each page selection it also sets the header size visibility and pushes two swipe analytics
 * events. oldstate holds the previously selected page, starting from the pager's current item at
 * construction, and is used to report the swipe direction.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate

import androidx.viewpager2.widget.ViewPager2

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator2
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.data.PDPViewModel

import java.util.HashMap

class PDPPageChangeListener(private val pdpViewModel: PDPViewModel, viewPager: ViewPager2, val circlePageIndicator2: CirclePageIndicator2, val pdpuiDelegateListener: PDPUIDelegateListener?, val sizeChartPosition: Int, val sizeChartEnable: Boolean) : ViewPager2.OnPageChangeCallback() {

    private var oldstate: Int = viewPager.currentItem

    override fun onPageScrollStateChanged(state: Int) {
        circlePageIndicator2.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        circlePageIndicator2.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // Passes 1002 only when the selected page is sizeChartPosition and the size chart is
        // enabled; every other page passes 1001.
        if (position == sizeChartPosition && sizeChartEnable) {
            pdpuiDelegateListener?.setHeaderSizeVisibility(1002)
        } else {
            pdpuiDelegateListener?.setHeaderSizeVisibility(1001)
        }

        circlePageIndicator2.onPageSelected(position)

        // The direction is LEFT when the new position is below the previous one, for example 3 to
        // 2, and RIGHT otherwise, including reselecting the same page.
        AnalyticsManager.getInstance().gtmEvents.pushScrollEvent("Image action", if (oldstate > position) "LEFT" else "RIGHT", "pdp screen")
        val pdpImageSwipeEvent = HashMap<String, String?>()
        pdpImageSwipeEvent["Event"] = "ProductSwipe"
        // PageId uses the product code when it contains an underscore, and falls back to
        // baseProduct otherwise; with no product, the value is null.
        pdpImageSwipeEvent["PageId"] = if (pdpViewModel.product?.code != null && pdpViewModel.product?.code?.contains("_") == true) pdpViewModel.product?.code else pdpViewModel.product?.baseProduct
        pdpImageSwipeEvent["PageType"] = "Product"
        AnalyticsManager.getInstance().pushEvents(pdpImageSwipeEvent)

        // Updated after the events so that the next selection is compared with this page.
        oldstate = position
    }
}
