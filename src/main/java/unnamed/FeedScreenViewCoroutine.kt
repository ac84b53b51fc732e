/*
 * Sends the feed screen view event with "feed screen" as both names, plus the stored previous
 * screen and type.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil

suspend fun feedScreenViewCoroutine(screenData: Bundle?) {
    FleekFeedGAEventsUtil.customEventsRevamp.newPushCustomScreenView(
        "feed screen",
        "feed screen",
        FleekFeedGAEventsUtil.prevScreen,
        screenData,
        FleekFeedGAEventsUtil.prevScreenType
    )
}
