/*
 * Callbacks a host implements so its screens can add fragments, pop the back stack, show or hide a
 * loader, reset the view and show toasts.
 */
package com.vallelia.ajio.myaccount.order

import android.content.Context
import android.os.Bundle

interface CCActivityListener {
    fun addFragment(type: Int, bundle: Bundle?, addToBackStack: Boolean)

    fun popBackStack()

    fun startLoader()

    fun stopLoader()

    fun resetView()

    fun showToastNotification(
        context: Context?,
        message: String?,
        duration: Int,
        contentDescription: String?
    )
}
