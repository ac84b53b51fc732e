/*
 * Sends the notification permission data held by AppUtils as an analytics event. Any exception is
 * caught, so a failure only writes an error log and never reaches the caller.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.utility.AppUtils
import timber.log.Timber

class NotificationPermissionLogger {

    fun sendNotificationPermissionEvent() {
        try {
            val appUtils = AppUtils.getInstance()
            val jsonObject = appUtils.notificationPermissionData
            val analyticsData = AnalyticsData(notificationPermissionData = jsonObject)
            AnalyticsManager.getInstance().ct.sendNotificationPermissionEvent(analyticsData)
        } catch (ex: Exception) {
            Timber.e("Exception while logging notification permission events:${ex.message}")
        }
    }

}
