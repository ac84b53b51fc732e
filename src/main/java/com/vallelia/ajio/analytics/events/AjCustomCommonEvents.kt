package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.segment.analytics.kotlin.core.Analytics
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * The custom (non e-commerce) events sent to the Segment analytics, beside [AjEcommerceCommonEvents]:
 * a custom event (newPushCustomEvent) and a screen view (newPushCustomScreenView), each with the
 * values every event carries (see [makeBundle]).
 */
class AjCustomCommonEvents {

    internal val appPreferences = AppPreferences(AJIOApplication.getInstance())
    internal val analytics: Analytics? = AJIOApplication.analytics
    internal val userInformation: UserInformation
        get() = UserInformation.getInstance(AJIOApplication.getContext())
    internal val loggedINStatus: String get() = userInformation.userStatusMessage

    internal val USER_STATUS = "user_status"
    internal val LOGIN_TYPE = "login_type"

    /**
     * Adds to [bundle] the event's category, action and label, its screens and the user's ids and
     * status, and returns it. With [doNotOverwriteHybrisId], a hybris id the bundle already holds stays.
     */
    internal fun makeBundle(
        bundle: Bundle,
        category: String?,
        action: String?,
        label: String?,
        screenName: String?,
        screenType: String?,
        previousScreen: String?,
        previousScreenType: String?,
        doNotOverwriteHybrisId: Boolean
    ): Bundle {
        bundle.putString("event_category", category ?: "")
        bundle.putString("event_action", action ?: "")
        bundle.putString("event_label", label ?: "")
        bundle.putString("screen_name", screenName ?: "")
        bundle.putString("screen_type", screenType ?: "")
        bundle.putString("previous_screen_name", previousScreen ?: "")
        bundle.putString("previous_screen_type", previousScreenType ?: "")
        bundle.putString("client_id", userInformation.newClientId ?: "")
        if (!doNotOverwriteHybrisId || !bundle.containsKey("hybris_id")) {
            bundle.putString("hybris_id", userInformation.encryptedId ?: "")
        }
        bundle.putString(USER_STATUS, userInformation.userStatus)
        bundle.putString(LOGIN_TYPE, loggedINStatus)
        bundle.putString("isAnalyticsRevamp", "Yes")
        return bundle
    }
}
