package com.vallelia.ajio.flashsale.pdp.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator2

/**
 * Moves the header's page indicator with the image pager; with no indicator it does nothing.
 */
class PagerListener(private val circlePageIndicator2: CirclePageIndicator2?) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        circlePageIndicator2?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        circlePageIndicator2?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        circlePageIndicator2?.onPageSelected(position)
    }
}
