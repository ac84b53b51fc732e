/*
 * Sends a seen analytics event for the notification permission bottom sheet when run as a
 * coroutine body, using the sheet's events object.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.permission.NotificationPermissionsBottomSheet
import kotlinx.coroutines.CoroutineScope

class PermissionSeenEventLambda(private val sheet: NotificationPermissionsBottomSheet, private val notificationType: String, private val eventPrefix: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val revamp: NewCustomEventsRevamp = sheet.newCustomEventsRevamp
        val companion = AnalyticsManager.Companion
        // The label adds the notification type to a fixed pop-up text, and the action is built
        // from eventPrefix and the literal |seen. The session id fills two consecutive positions,
        // and the eighth argument is null.
        revamp.newPushCustomEvent("app_user_permissions", "primal pop-up | notification - " + notificationType, appendTwoStrings(StringBuilder(), eventPrefix, "|seen"), "app_user_permissions", AnalyticsHelper.getSessionId(companion), AnalyticsHelper.getSessionId(companion), AnalyticsHelper.getUserId(companion), null, AnalyticsHelper.getTimestamp(companion))
    }
}
