/*
 * Pauses the player when the visible flag is true and the current component's uuid differs from
 * this action's uuid; otherwise playback is left alone.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

import com.vallelia.ajio.services.data.fleek.feedModel.Component

class AutoPlayPauseAction(
    private val uuid: String,
    private val player: ExoPlayer,
    private val isVisibleState: MutableState<Boolean>,
    private val currentComponentState: MutableState<Component?>
) {
    operator fun invoke(): Unit {

        run {
            if (isVisibleState.value) {
                // A null current component gives a null uuid, so it also counts as different.
                if (currentComponentState.value?.uuid != uuid) {
                    run {
                        player.pause()
                    }
                }
            }
        }
    }
}
