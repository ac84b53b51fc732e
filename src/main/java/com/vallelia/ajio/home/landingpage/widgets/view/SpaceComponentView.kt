/*
 * Renders a blank vertical gap whose height comes from page data. A Space child is added at zero
 * height on construction, and setData replaces its layout params with a full-width height
 * converted from dp. Click listeners are ignored.
 */
package com.vallelia.ajio.home.landingpage.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.utility.Utility
import unnamed.AppLogger

class SpaceComponentView : FrameLayout, BaseComponentView {
    private var space: View? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        space = Space(context)
        space?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(0))
        addView(space)
    }

    override fun setData(pageDetails: NewPageDetails) {
        try {
            var height = 0
            // A null height or the literal text "null" leaves height at 0. Otherwise the string is
            // parsed as a dp count, so "16" becomes dpToPx(16).
            if (pageDetails.height != null && !"null".equals(pageDetails.height, ignoreCase = true)) {
                height = Utility.dpToPx(Integer.parseInt(pageDetails.height!!))
            }
            space?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        } catch (e: Exception) {
            AppLogger.logger.e(e)
            // Non-numeric text makes parseInt throw, so the gap falls back to zero height rather
            // than keeping an earlier size.
            space?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(0))
        }

    }

    override fun setOnComponentClickListener(onComponentClickListener: OnComponentClickListener) {

    }

}
