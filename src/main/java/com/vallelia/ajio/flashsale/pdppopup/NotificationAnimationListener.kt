/*
 * Hides the notification text when its slide-out animation ends, so it stops taking layout space;
 * start and repeat need no action.
 */
package com.vallelia.ajio.flashsale.pdppopup

import android.view.View
import android.view.animation.Animation

class NotificationAnimationListener(private val fragment: FSPopUpPDPFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.binding.fsNotificationText?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
