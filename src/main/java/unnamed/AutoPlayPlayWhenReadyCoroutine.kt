/*
 * Decides whether a feed video player should play, and rewinds a finished clip so it can play
 * again.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

suspend fun autoPlayPlayWhenReadyCoroutine(
    localComponent: MutableState<Component?>,
    uuid: String,
    isPlaying: Boolean,
    localSubComponent: MutableState<Subcomponent?>,
    localIsScrolling: MutableState<Boolean>,
    localIsDragged: MutableState<Boolean>,
    subcomponentId: String,
    exoPlayer: ExoPlayer
) {
    // Without this seek, a player in the ended state would not replay when playWhenReady is set
    // below.
    if (exoPlayer.playbackState == Player.STATE_ENDED) {
        exoPlayer.seekTo(0L)
    }
    // Play only when the list is neither dragged nor scrolling, both uuids match and isPlaying is
    // true; a null subcomponent compares as an empty string.
    exoPlayer.playWhenReady =
        !(localIsDragged.value || localIsScrolling.value) &&
                localComponent.value?.let { it.uuid == uuid } == true &&
                (localSubComponent.value?.uuid ?: "") == subcomponentId &&
                isPlaying

}
