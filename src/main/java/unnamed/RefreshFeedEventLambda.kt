/*
 * Sends a custom analytics event recording that the fleek feed was refreshed from the feed screen.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil

fun refreshFeedEvent(
    ) {
        // Session id and previous screen type are fetched on each call, so every event carries
        // current values.
        FleekFeedGAEventsUtil.customEventsRevamp.newPushCustomEvent(
            "fleek_feed_interactions",
            "refresh feed",
            "",
            "fleek_feed_interactions",
            "feed screen",
            "feed screen",
            AnalyticsHelper.getSessionId(AnalyticsManager),
            previousScreenType = AnalyticsHelper.getPreviousScreenType(AnalyticsManager)
        )
    }
