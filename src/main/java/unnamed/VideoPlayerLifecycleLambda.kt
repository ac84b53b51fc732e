/*
 * Keeps an ExoPlayer and its PlayerView in step with the lifecycle state each time it runs, then
 * reattaches a fresh VideoPlayerListener that shares the same state holders.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.vallelia.ajio.fleek.ui.composable.video_component.VideoPlayerListener

class VideoPlayerLifecycleLambda(
    private val lifecycleState: MutableState<Lifecycle.State>,
    private val autoPlay: Boolean?,
    private val playerState: MutableState<ExoPlayer>,
    private val readyState: MutableState<Boolean>,
    private val playWhenReadyState: MutableState<Boolean?>,
    private val listenerState: MutableState<VideoPlayerListener?>,
    private val flagState: MutableState<Boolean>
) : (PlayerView) -> Unit {

    private var addedListener: VideoPlayerListener? = null
    private var listenerPlayer: Player? = null

    override fun invoke(playerView: PlayerView) {
        when (lifecycleState.value) {

            Lifecycle.State.CREATED, Lifecycle.State.STARTED -> {
                playerView.onResume()
                if (lifecycleState.value == Lifecycle.State.STARTED) {
                    // When autoPlay is false or null, the player is marked ready and plays unless
                    // playWhenReadyState is false, so a null wish counts as play; when autoPlay is
                    // true, it always plays.
                    if ((autoPlay != true)) {
                        readyState.value = true
                        playerState.value.setPlayWhenReady(playWhenReadyState.value != false)
                    } else {
                        playerState.value
                            .setPlayWhenReady(true)
                    }
                }
            }

            // RESUMED only flags readiness and leaves playback and the view untouched.
            Lifecycle.State.RESUMED -> readyState.value = true

            else -> {
                // Any other state, including DESTROYED, pauses the view and stops playback.
                playerView.onPause()
                playerState.value.setPlayWhenReady(false)
            }
        }
        // The listener is replaced on every call, but only when the view has a player.
        val player = playerView.player ?: return
        // Removal uses the player the old listener was added to, not the current one, so the
        // listener is detached even after the view's player changes.
        addedListener?.let { listenerPlayer?.removeListener(it) }
        val listener = VideoPlayerListener(
            autoPlay,
            listenerState,
            playerState,
            readyState,
            playWhenReadyState,
            flagState
        )
        player.addListener(listener)
        addedListener = listener
        listenerPlayer = player
    }

}
