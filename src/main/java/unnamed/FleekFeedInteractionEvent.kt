/*
 * Pushes one analytics event for an interaction with a feed post. The event carries the post id
 * and title, the user and session ids taken through the analytics helper, and the caller's extras
 * bundle as event data.
 */
package unnamed

import android.os.Bundle

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil

class FleekFeedInteractionEvent(
    private val postId: String,
    private val postTitle: String,
    private val extras: Bundle
) {
    operator fun invoke(): Unit {

        run {
            val feedInteractionData = extras
            val customEventsRevamp = FleekFeedGAEventsUtil.customEventsRevamp
            val eventCategory = "fleek feed post interactions"
            val eventName = "fleek_feed_post_interactions"
            // Current and previous screen are both fixed to the feed screen.
            val current_screen_name = "feed screen"
            val previous_screen_name = "feed screen"
            val analytics = AnalyticsManager.Companion
            val user_id = AnalyticsHelper.getUserId(analytics)
            val analyticsSessionId = AnalyticsHelper.getSessionId(analytics)
            customEventsRevamp.newPushCustomEvent(eventCategory, postId, postTitle, eventName, current_screen_name, previous_screen_name, user_id, feedInteractionData, analyticsSessionId)
        }
    }
}
