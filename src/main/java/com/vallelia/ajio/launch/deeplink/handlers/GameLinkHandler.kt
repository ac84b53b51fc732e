package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.web.CustomWebViewSource
import timber.log.Timber

/**
 * Opens a game link (/games, and /assured-gifts with [isAssuredGiftEnabled]) in the in-app web
 * view. Games need a signed-in user: a guest is sent to login first. With gamification off the
 * link only leads home.
 */
class GameLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {

    /** The assured-gifts page is a game page that is served even when gamification is off. */
    var isAssuredGiftEnabled: Boolean = false

    fun handleLink(url: String?, isGameEnabled: Boolean) {
        val activity = activity ?: return
        if (url.isNullOrEmpty() || !(isGameEnabled || (isAssuredGiftEnabled && url.contains("/assured-gifts")))) {
            Timber.w("Game link not served: %s", url)
            HomeLinkHandler(activity).handleLink()
            return
        }
        if (!UserInformation.getInstance(activity).isUserOnline) {
            ScreenOpener.launchLoginActivity(activity, SOURCE_GAME)
            return
        }
        val gameUrl = if (url.startsWith("http")) url else UrlHelper.getInstance().baseUrl + url
        ScreenOpener.openInternalCustomWebView(activity, gameUrl, CustomWebViewSource.DEEPLINK)
    }

    companion object {
        const val SOURCE_GAME = "game"
    }
}
