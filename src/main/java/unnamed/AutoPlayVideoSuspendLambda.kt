/*
 * Keeps an ExoPlayer in step with which feed item is visible and which is selected. It first
 * decides whether to load or pause. When the visible component matches pageUuid and the visible
 * subcomponent matches uuid, it loads that subcomponent's page header as a new media item, but
 * only if it differs from the URL cached in pageHeaderUrl, so repeated calls do not prepare the
 * player again. Afterwards, and independently, play-when-ready is set from the selected
 * subcomponent and isFeedActive.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import kotlin.jvm.internal.Ref

/**
 * Loads the visible subcomponent's page header video into [player] when it belongs to [pageUuid]
 * and [uuid], pauses it otherwise, and plays only while [uuid] is selected and the feed is active.
 */
suspend fun autoPlayVideoSuspend(
    pageUuid: String,
    uuid: String,
    player: ExoPlayer,
    pageHeaderUrl: Ref.ObjectRef<String?>,
    selectedComponentUUID: MutableState<Subcomponent?>,
    isFeedActive: Boolean,
    currentVisibleSubcomponentUUID: MutableState<Subcomponent?>,
    currentVisibleComponentUUID: MutableState<Component?>,
) {
    val subcomponentUuid: Subcomponent? = currentVisibleSubcomponentUUID.value
    // A visible subcomponent belonging to another page goes to the pause branch, the same as
    // having no visible subcomponent.
    if (subcomponentUuid != null && (currentVisibleComponentUUID.value?.uuid == pageUuid)) {
        if ((currentVisibleSubcomponentUUID.value?.uuid ?: "") == uuid) {
            if (currentVisibleSubcomponentUUID.value?.resourceOwner?.pageHeader != pageHeaderUrl.element) {
                // A missing page header is stored as an empty string, so the cast to String just
                // below never meets null.
                pageHeaderUrl.element =
                    currentVisibleSubcomponentUUID.value?.resourceOwner?.pageHeader
                        ?: ""
                player.setMediaItem(
                    MediaItem.fromUri(
                        pageHeaderUrl.element as String
                    )
                )
                player.prepare()
            }
        } else {
            // The visible item is on this page but is another subcomponent, so this player stops
            // while that one shows.
            player.pause()
        }
    } else {
        player.pause()
    }
    val selected: Subcomponent? = selectedComponentUUID.value
    // This runs after any pause above, so a player paused here can still be marked ready to play
    // if its uuid is selected and the feed is active.
    if (selected?.uuid == uuid && isFeedActive) {
        player.setPlayWhenReady(true)
    } else {
        player.setPlayWhenReady(false)
    }
}
