/*
 * Sends one view_item event through the revamped custom events helper when run in a coroutine,
 * using an item name and bundle captured at construction.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import kotlinx.coroutines.CoroutineScope

internal class ViewItemAnalyticsLambda(
    private val itemName: String,
    private val bundle: Bundle
) : suspend (CoroutineScope) -> Unit {

    // Pushes a "view_item" custom analytics event
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val revamp = FleekFeedGAEventsUtil.customEventsRevamp
        val companion = AnalyticsManager.Companion
        // The item name fills both slots after the event name, and the previous screen name and
        // type come from AnalyticsHelper with the AnalyticsManager companion.
        revamp.newPushCustomEvent(
            "",
            "",
            "",
            "view_item",
            itemName,
            itemName,
            AnalyticsHelper.previousScreenName(companion),
            bundle,
            AnalyticsHelper.previousScreenType(companion)
        )
    }
}
