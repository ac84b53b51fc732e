package com.vallelia.ajio.home.landingpage.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The secondary splash shrinks into the coach mark of the store switch; once that animation has
 * run, the splash is taken off and the coach mark stays.
 */
class SecondarySplashAnimationListener(private val fragment: AjioHomeFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.splashLayout.visibility = View.GONE
    }
}
