/*
 * Hides its view with GONE, removing it from layout, when an animation ends. Start and repeat do
 * nothing.
 */
package com.vallelia.ajio.notifications

import android.view.View
import android.view.animation.Animation

class HeadsUpAnimationListener(private val mHolder: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        mHolder.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
