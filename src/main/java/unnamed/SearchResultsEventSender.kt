/*
 * Sends a view_search_results custom analytics event with the search query, the caller's extras
 * bundle, and user and session identifiers from AnalyticsHelper.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import kotlinx.coroutines.CoroutineScope

internal class SearchResultsEventSender(
    private val searchQuery: String,
    private val extras: Bundle
) {
    suspend operator fun CoroutineScope.invoke() {
        // searchQuery fills two adjacent arguments, so the same text goes into both event fields.
        FleekFeedGAEventsUtil.customEventsRevamp.newPushCustomEvent(
            "",
            "",
            "",
            "view_search_results",
            searchQuery,
            searchQuery,
            AnalyticsHelper.getUserIdentifier(AnalyticsManager),
            extras,
            AnalyticsHelper.getSessionIdentifier(AnalyticsManager)
        )
    }
}
