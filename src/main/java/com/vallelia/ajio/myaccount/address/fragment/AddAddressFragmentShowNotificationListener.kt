package com.vallelia.ajio.myaccount.address.fragment

import android.view.View
import android.view.animation.Animation

/**
 * Ends the notification's slide-up: once the animation is over the notification view is hidden.
 */
class AddAddressFragmentShowNotificationListener(private val fragment: AddAddressFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        fragment.notificationView?.clearAnimation()
        fragment.notificationView?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
