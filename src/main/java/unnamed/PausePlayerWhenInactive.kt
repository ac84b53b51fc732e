/*
 * Pauses a video player when the visible flag is set but the current component is not the one this
 * player belongs to.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.vallelia.ajio.services.data.fleek.feedModel.Component

class PausePlayerWhenInactive(
    private val componentUuid: String,
    private val player: ExoPlayer,
    private val visibleState: MutableState<Boolean>,
    private val componentState: MutableState<Component?>,
) {
    operator fun invoke() {
        // A null current component also fails the uuid match, so the player pauses in that case
        // too.
        if (visibleState.value &&
            componentState.value?.uuid != componentUuid
        ) {
            player.pause()
        }
    }
}
