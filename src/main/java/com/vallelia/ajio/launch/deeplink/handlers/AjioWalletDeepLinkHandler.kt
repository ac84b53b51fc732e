package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import com.vallelia.ajio.home.AjioHomeActivity

/**
 * Navigates to Ajio Wallet page
 * @property activity The activity passed to the constructor
 */
class AjioWalletDeepLinkHandler(activity: Activity) : DeeplinkHandler(activity) {

    fun handleLink(requestID: Int) {
        // Nothing happens for any other activity type, and no failure is logged.
        if (activity is AjioHomeActivity) {
            (activity as AjioHomeActivity).goToMyAccountPage(null, 12, null)
        }
    }
}
