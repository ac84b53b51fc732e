package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.web.game.JioEngageHelperActivity
import timber.log.Timber

/**
 * Opens a /jio-engage game in its own screen. A guest is sent to login first; with gamification
 * off the link only leads home.
 */
class JioEngageLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {

    fun handleLink(url: String?, isGameEnabled: Boolean) {
        val activity = activity ?: return
        if (url.isNullOrEmpty() || !isGameEnabled) {
            Timber.w("Jio engage link not served: %s", url)
            HomeLinkHandler(activity).handleLink()
            return
        }
        if (!UserInformation.getInstance(activity).isUserOnline) {
            ScreenOpener.launchLoginActivity(activity, GameLinkHandler.SOURCE_GAME)
            return
        }
        JioEngageHelperActivity.startActivity(activity, url, REQUEST_JIO_ENGAGE)
    }

    companion object {
        const val REQUEST_JIO_ENGAGE = 1401
    }
}
