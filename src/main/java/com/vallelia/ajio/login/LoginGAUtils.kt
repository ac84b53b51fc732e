package com.vallelia.ajio.login

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp

/**
 * The analytics events of sign-in, sign-up and the account screens (category, action, label and
 * event name as the other custom events send them).
 */
object LoginGAUtils {

    private const val USER_ACCOUNTS_CATEGORY = "user accounts interactions"
    private const val USER_ACCOUNTS_EVENT = "user_account_interactions"
    private const val MY_ACCOUNT_CATEGORY = "my account interactions"
    private const val MY_ACCOUNT_EVENT = "my_account_interactions"

    private val events: NewCustomEventsRevamp
        get() = AnalyticsManager.getInstance().newCustomEventsRevamp

    private fun screenName(): String = AnalyticsManager.getScreenName()

    private fun screenType(): String = AnalyticsManager.getScreenType()

    /** Sign-up failed: the account check found the account already registered. */
    @JvmStatic
    fun signupErrorRestore(errorMessage: String?) {
        events.newPushCustomEvent(USER_ACCOUNTS_CATEGORY, "Sign-up", "error - ${errorMessage.orEmpty()}", USER_ACCOUNTS_EVENT, screenName(), screenType())
    }

    /** A "click here" link of the login screens was tapped. */
    @JvmStatic
    fun userSeenClickHere(label: String) {
        events.newPushCustomEvent(USER_ACCOUNTS_CATEGORY, "Sign-in", label, USER_ACCOUNTS_EVENT, screenName(), screenType())
    }

    /** The e-mail id of the profile was changed. */
    @JvmStatic
    fun editProfileChangeEMailIdSuccess() {
        events.newPushCustomEvent(MY_ACCOUNT_CATEGORY, "edit profile", "change email id - success", MY_ACCOUNT_EVENT, screenName(), screenType())
    }

    /** "Cancel request" (of the account deletion) was tapped on My Account. */
    @JvmStatic
    fun myAccountUserClickCancelRequest() {
        events.newPushCustomEvent(MY_ACCOUNT_CATEGORY, "delete account", "cancel request", MY_ACCOUNT_EVENT, screenName(), screenType())
    }

    /** The answer to "cancel the request?": yes or no. */
    @JvmStatic
    fun myAccountUserClickCancelRequestYesOrNo(isYes: Boolean) {
        events.newPushCustomEvent(MY_ACCOUNT_CATEGORY, "delete account", if (isYes) "cancel request - yes" else "cancel request - no", MY_ACCOUNT_EVENT, screenName(), screenType())
    }
}
