package com.vallelia.ajio.pdprefresh.fragments

import android.app.Activity
import com.vallelia.ajio.pdprefresh.customview.CustomToast

/** The product page's short confirmations (rating saved, wishlist count) as a toast. */
object LumosAnalytics {

    /** Nothing shows when the page has already left its activity. */
    @JvmStatic
    fun showToast(message: String, activity: Activity?) {
        activity ?: return
        CustomToast().showToastMessage(activity, message)
    }
}
