package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.PageLinkConstants
import com.vallelia.ajio.services.data.user.UserInformation
import timber.log.Timber

/**
 * "/login" links: the login screen opens for a guest; a signed-in user stays where the link
 * landed. A reset-password link is its own handler's (ResetPasswordLinkHandler, which
 * DeepLinkResolver.openDeepLinkUri calls before it routes the link here).
 */
class LoginLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {

    fun handleLink(url: String?) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            Timber.e("Login Link Failed")
            return
        }
        if (UserInformation.getInstance(activity).isUserOnline) return
        if (url?.contains(PageLinkConstants.RESET_PASSWORD_LINK) == true) return
        ScreenOpener.launchLoginActivity(activity, url ?: "deeplink")
    }
}
