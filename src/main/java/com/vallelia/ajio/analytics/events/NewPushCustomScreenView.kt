/*
 * Records the current screen, then builds a ScreenView bundle of screen, store, user and time
 * fields. It merges any caller bundle, adds user_type when present, and sends the bundle as JSON
 * through track.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.utils.SharedUtils

import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.TimeUtil

internal fun AjCustomCommonEvents.newPushCustomScreenView(
    screenName: String?,
    screenType: String?,
    bundle: Bundle?
) {
    // This runs before prevScreen and prevScreenType are read below, so those fields reflect state
    // after this call.
    AnalyticsManager.getInstance().ajEcommerceCommonEvents.setPreviosScreen(screenName.orEmpty(), screenType.orEmpty())

    val mappedScreenTypeName = screenType

    val mappedScreen = screenName

    val args = Bundle().apply {

        putString("screen_type", mappedScreenTypeName)
        putString("screen_name", mappedScreen)
        putString("screenname", mappedScreen)
        putString("previous_screen_name", AnalyticsManager.getInstance().ajEcommerceCommonEvents.prevScreen)
        putString("previous_screen_type", AnalyticsManager.getInstance().ajEcommerceCommonEvents.prevScreenType)

        putString("store_type", StoreUtils.getStoreType())
        putString("contains_store", StoreUtils.getStoreType())

        putString("client_id", userInformation.newClientId)
        putString("hybris_id", userInformation.encryptedId)
        putString(USER_STATUS, userInformation.userStatus)

        putString("time_of_the_day", TimeUtil.getTimeOfTheDay())

        putString(LOGIN_TYPE, loggedINStatus)
        putString("isAnalyticsRevamp", "Yes")

        // The caller's bundle is merged after the fixed keys, so its values replace same-named
        // keys set above.
        bundle?.let {
            putAll(it)
        }

        val type = appPreferences.getUserType()
        val userType = when (type?.trim()) {
            // return@apply leaves only the apply block. A null or blank type, such as "  ", just
            // omits user_type while the event is still sent. A non-blank value is stored
            // untrimmed.
            null, "" -> return@apply
            else -> type
        }
        putString("user_type", userType)
    }

    analytics?.track("ScreenView",SharedUtils.bundleToKotlinxJson(args))
}
