/*
 * Keeps a player and three fixed arguments and hands all four, unchanged and in order, to
 * VideoPlayerWithControlsUpdated whenever invoke is composed; different values need a new
 * instance.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.media3.common.Player
import com.vallelia.ajio.fleek.ui.composable.video_component.VideoPlayerWithControlsUpdated

class VideoPlayerLambda(
    private val player: Player,
    private val intArg1: Int,
    private val intArg2: Int,
    private val pairArg: Pair<*, *>
) {

    // Recomposes the player with the arguments of its previous composition.
    @Composable
    fun invoke() {
        VideoPlayerWithControlsUpdated(
            player,
            intArg1,
            intArg2,
            pairArg
        )
    }
}
