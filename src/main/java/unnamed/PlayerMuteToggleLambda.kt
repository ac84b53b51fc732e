/*
 * Packs three video-feed actions into one function object, chosen by kind. Kind 0 sets
 * playWhenReady on the ExoPlayer only when the state flag is true. Kind 1 toggles mute and flips
 * the flag. Any other kind asks the LazyListState for the playing feed item. The untyped fields
 * are cast per kind, so callers must pass types that match it.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.vallelia.ajio.fleek.ui.common.playingItemFeed
import com.vallelia.ajio.fleek.ui.composable.video_component.mute
import com.vallelia.ajio.fleek.ui.composable.video_component.unMute
import com.vallelia.ajio.services.data.fleek.feedModel.Component

class PlayerMuteToggleLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val kind: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    private fun runAction() {
        when (kind) {
            0 -> {
                // Resume playback only while the screen wants the video playing
                if ((secondary as MutableState<Boolean>).value) {
                    (primary as ExoPlayer).playWhenReady = true
                }
            }
            else -> {
                // The flag holds the muted state before the toggle: true unmutes at volume 1.0 and
                // the flag becomes false.
                val isMuted = secondary as MutableState<Boolean>
                if (isMuted.value) {
                    unMute(primary as ExoPlayer, 1.0f)
                } else {
                    mute(primary as ExoPlayer)
                }
                isMuted.value = !isMuted.value
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 and 1 return Unit after their action; only the other kinds return a value from
        // playingItemFeed.
        return when (kind) {
            0 -> {
                runAction()
                Unit
            }
            1 -> {
                runAction()
                Unit
            }
            else -> (primary as LazyListState).playingItemFeed(secondary as List<Component>)
        }
    }
}
