/*
 * Suspend block that sends a page-view event for the wishlist page, carrying the given start and
 * end times, to the JioAds event service after checkForSdkInit.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galsavik.retargeting.events.PageViewEvent
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.customPrintStackTrace
import kotlinx.coroutines.CoroutineScope

internal class TrackWishlistViewEvent(
  val startTime: String?,
  val endTime: String?
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // An Exception from any step, including the init check, stops the event from being sent and is
    // printed and recorded in Crashlytics with a prefixed message instead of failing the
    // coroutine.
    try {
      JioAdsUtil.checkForSdkInit()
      val pageViewEvent = PageViewEvent()
      pageViewEvent.startTime = startTime
      pageViewEvent.pageName = "WishlistPage"
      pageViewEvent.endTime = endTime
      JioAdsUtil.getJioAdsEventService().trackEvent(pageViewEvent)
    } catch (exception: Exception) {
      exception.customPrintStackTrace()
      FirebaseCrashlytics.getInstance()
        .recordException(Exception("JioAds Exception Wishlist View Event " + exception.message))
    }
  }
}
