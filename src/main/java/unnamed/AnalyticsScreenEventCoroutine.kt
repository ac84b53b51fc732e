/*
 * Forwards a screen name and optional bundle to the analytics manager's GTM open-screen event.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager

suspend fun analyticsScreenEventCoroutine(screenName: String, sBundle: Bundle?) {
    AnalyticsManager.getInstance().getGtmEvents()
        .pushOpenScreenEvent(screenName, sBundle)
}
