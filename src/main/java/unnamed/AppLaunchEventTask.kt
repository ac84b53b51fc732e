/*
 * Tracks one app launch event through the JioAds event service after checking SDK setup, and
 * reports any exception to Crashlytics instead of throwing it; the coroutine scope argument is not
 * used.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.events.AppLaunchEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import kotlinx.coroutines.CoroutineScope

class AppLaunchEventTask : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            JioAdsUtil.checkForSdkInit()

            val event = AppLaunchEvent()

            JioAdsUtil
                .jioAdsEventService
                .trackEvent(event)

        } catch (exception: Exception) {
            exception.customPrintStackTrace()

            // For a message of "timeout" this reads "JioAds Exception App Launch Event timeout"; a
            // null message appears as "null".
            val message =
                "JioAds Exception App Launch Event ${exception.message}"

            val throwable =
                Exception(message)

            FirebaseCrashlytics
                .getInstance()
                .recordException(throwable)
        }
    }
}
