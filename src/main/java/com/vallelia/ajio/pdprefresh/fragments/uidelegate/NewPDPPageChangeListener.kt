/*
 * Listens for ViewPager2 page changes. On each page selection it tells the carousel setter whether
 * the size chart page is now showing. It also passes selection, scroll and scroll-state events to
 * the optional circle indicator, so the indicator follows the pager.
 */
package com.vallelia.ajio.pdprefresh.fragments.uidelegate

import androidx.viewpager2.widget.ViewPager2

import com.vallelia.ajio.customviews.widgets.CirclePageIndicator2
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPCarouselInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider

class NewPDPPageChangeListener(
    private val pdpInfoProvider: PDPInfoProvider,
    viewPager2: ViewPager2?,
    private val pageIndicator: CirclePageIndicator2?,
    val pdpuiDelegateListener: PDPUIDelegateListener?,
    private val sizeChartPosition: Int,
    private val pdpCarouselInfoSetter: PDPCarouselInfoSetter
) : ViewPager2.OnPageChangeCallback() {

    init {
        // The view pager is required; its current item is read but not kept.
        viewPager2?.currentItem!!
    }

    override fun onPageSelected(position: Int) {
        // Only the index equal to sizeChartPosition gets 1002. Every other index gets 1001, which
        // includes the case where sizeChartPosition matches no page.
        if (position == sizeChartPosition) {
            pdpCarouselInfoSetter.setSizeChartVisibility(1002)
        } else {
            pdpCarouselInfoSetter.setSizeChartVisibility(1001)
        }
        // The indicator is nullable. Without one, only the size chart visibility changes on
        // selection.
        pageIndicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        pageIndicator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

}
