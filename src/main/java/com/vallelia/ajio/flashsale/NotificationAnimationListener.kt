/*
 * Hides the flash-sale activity's notification view when an animation this listener is attached to
 * ends.
 */
package com.vallelia.ajio.flashsale

import android.view.View
import android.view.animation.Animation

internal class NotificationAnimationListener(private val activity: FlashSaleBaseActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // Skips the change once the activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.notificationView?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
