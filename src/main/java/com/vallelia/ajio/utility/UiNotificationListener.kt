package com.vallelia.ajio.utility

import android.view.View
import android.view.animation.Animation
import android.widget.TextView

/**
 * Finishes a text notification's slide-out: the text is hidden when the animation ends, since a
 * TranslateAnimation leaves the view where it was.
 */
class UiNotificationListener(private val textView: TextView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        textView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
