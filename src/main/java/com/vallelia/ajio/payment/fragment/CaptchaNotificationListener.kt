package com.vallelia.ajio.payment.fragment

import android.view.View
import android.view.animation.Animation

/**
 * Finishes the captcha screen's notification slide-out: a TranslateAnimation does not move the
 * view itself, so the notification is hidden when the animation ends.
 */
class CaptchaNotificationListener(private val fragment: CODCaptchaFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.notificationLayout.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
