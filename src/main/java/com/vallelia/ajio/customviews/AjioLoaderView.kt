/*
 * Wraps a Lottie animation in a FrameLayout and shows or hides it as a loading indicator. Every
 * constructor inflates the same layout, so startLoader and stopLoader can rely on the animation
 * view.
 */
package com.vallelia.ajio.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.vallelia.ajio.R

class AjioLoaderView : FrameLayout {

    private var animationView: LottieAnimationView ?= null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout(context)
    }

    /**
     * The layout is inflated directly into this frame, and the animation view is looked up inside
     * it.
     */
    private fun initLayout(context: Context) {
        val view = View.inflate(context, R.layout.loader_layout_lottie_anim, this)
        animationView = view.findViewById(R.id.loader_lottie_anim_view)
    }

    fun startLoader() {
        visibility = VISIBLE
        animationView!!.playAnimation()
    }

    fun stopLoader() {
        visibility = GONE
        // Pausing rather than cancelling keeps the current frame, so the next start resumes from
        // that point.
        animationView!!.pauseAnimation()
    }
}
