package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.services.helper.UrlHelper

@StabilityInferred(parameters = 0)
class TermsConditionsLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {
    fun handleLink(url: String?) {
        // Ignored unless hosted by AjioHomeActivity. A null url is passed through unchanged; a path is on the base URL.
        if (activity is AjioHomeActivity) {
            (activity as AjioHomeActivity).openTermsAndConditionsDeepLink(
                url?.let { UrlHelper.getCompleteUrl(it) }
            )
        }
    }
}
