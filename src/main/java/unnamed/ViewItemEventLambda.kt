/*
 * Sends a view_item analytics event for a feed item when run as a coroutine body, using the feed's
 * shared events object.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import kotlinx.coroutines.CoroutineScope

class ViewItemEventLambda(private val itemId: String, private val bundle: Bundle) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val revamp: NewCustomEventsRevamp = FleekFeedGAEventsUtil.customEventsRevamp
        val id = itemId
        val companion = AnalyticsManager.Companion
        // The first three arguments are empty strings, and the item id fills two positions. The
        // previous screen name and type come before and after the caller's bundle.
        revamp.newPushCustomEvent("", "", "", "view_item", id, id, AnalyticsHelper.previousScreenName(companion), bundle, AnalyticsHelper.previousScreenType(companion))
    }
}
