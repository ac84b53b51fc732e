package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import android.net.Uri
import com.vallelia.ajio.data.model.GameInfo
import com.vallelia.ajio.gamezone.GameZoneWebViewActivity
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import timber.log.Timber

/**
 * Opens the game zone (/gamezone) in its web screen. [sessionId] names the game session or the
 * event the link came from ("" for none). A guest is sent to login first; with the game zone off
 * the link only leads home.
 */
class GameZoneLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {

    fun handleLink(url: String?, isGameZoneEnabled: Boolean, sessionId: String?) {
        val activity = activity ?: return
        if (url.isNullOrEmpty() || !isGameZoneEnabled) {
            Timber.w("Game zone link not served: %s", url)
            HomeLinkHandler(activity).handleLink()
            return
        }
        if (!UserInformation.getInstance(activity).isUserOnline) {
            ScreenOpener.launchLoginActivity(activity, GameLinkHandler.SOURCE_GAME)
            return
        }
        val gameUrl = (if (url.startsWith("http")) url else UrlHelper.getInstance().baseUrl + url).replace(" ", "%20")
        val gameName = sessionId?.takeIf { it.isNotEmpty() } ?: Uri.parse(gameUrl).lastPathSegment
        GameZoneWebViewActivity.start(activity, GameInfo(GAME_TYPE, gameName, gameUrl))
    }

    companion object {
        const val GAME_TYPE = "gamezone"
    }
}
