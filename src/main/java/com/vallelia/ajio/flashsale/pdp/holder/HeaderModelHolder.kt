/*
 * Epoxy holder for the flash PDP header, which pairs an image ViewPager2 with a circle page
 * indicator. bindView looks up the views, links the indicator to the pager, sizes the row from the
 * screen width, and registers a PagerListener that receives the indicator.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator2
import com.vallelia.ajio.flashsale.pdp.callbacks.PagerListener
import com.vallelia.ajio.utility.MeasurementHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

class HeaderModelHolder : EpoxyHolder() {

    var mHeaderHeight = 0
    var viewPager: ViewPager2? = null
    var circularIndicator: CirclePageIndicator2? = null
    var exclusiveTv: AjioTextView? = null

    override fun bindView(itemView: View) {
        viewPager = itemView.findViewById(R.id.row_flash_pdp_viewpager)
        circularIndicator = itemView.findViewById(R.id.row_flash_pdp_circle_indicator)
        exclusiveTv = itemView.findViewById(R.id.row_pdp_tv_exclusive)

        // The indicator is attached before any page callback is registered, and both calls are
        // skipped quietly if a view is missing.
        circularIndicator?.setViewPager(viewPager)
        circularIndicator?.setMarginWidth(Utility.dpToPx(7))

        val screenWidth: Int = MeasurementHelper.getScreenWidth(AJIOApplication.getContext())
        // The height is the PDP image ratio times the screen width, truncated by toInt. For
        // example, a ratio of 1.25 on a 1080 px screen gives 1350 px.
        mHeaderHeight = (UiUtils.getPdpImageHeightRatio() * screenWidth).toInt()
        itemView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, mHeaderHeight)
        val pagerListener = PagerListener(circularIndicator)
        viewPager?.registerOnPageChangeCallback(pagerListener)
    }
}
