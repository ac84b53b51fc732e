package com.vallelia.ajio.view

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

interface ActivityFragmentListener {

    fun startLoader()

    fun stopLoader()

    fun onFragmentBackPressed()

    fun hideSoftInput()

    fun popBackStackImmediate()

    /**
     * Parent and child may be null. isFromWishlist defaults to false, so callers outside the
     * wishlist flow can leave it out.
     */
    fun addChildFragment(parent: Fragment?, child: Fragment?, isAddToBackStack: Boolean, tag: String?, isFromWishlist: Boolean? = false)

    fun popBackStackChildImmediate()

    fun getParentFragment(): Fragment?

    fun showToastNotification(context: Context, message: String, duration: Int, contentDescription: String? = null)

    fun showNotificationActivityFragment(message: String?, contentDescription: String? = null)

    fun onFragmentInteraction(pageClassName: String?, operationCode: Int, operationRequirement: Bundle?)
}
