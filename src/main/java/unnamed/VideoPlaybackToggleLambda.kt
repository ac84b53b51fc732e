/*
 * A no-argument action on one shared state, with type choosing what it does. Type 0 pauses the
 * player obtained from that state, 1 resumes it, and 2 starts it. Type 3 and every unlisted value
 * flip a Boolean held in the state, and type 4 flips the state's expanded flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vallelia.ajio.fleek.ui.composable.video_component.player
import com.vallelia.ajio.myaccount.order.compose.composable.utils.isExpanded
import com.vallelia.ajio.myaccount.order.compose.composable.utils.setExpanded

class VideoPlaybackToggleLambda(
    private val openState: MutableState<Any?>,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> {
                player(openState).playWhenReady = false
            }

            1 -> {
                // Restart from the beginning when playback has ended
                if (player(openState).playbackState == 4) {
                    player(openState).seekTo(0)
                }
                // The player is looked up from the state again on each use rather than kept in a
                // field.
                player(openState).playWhenReady = true
            }

            2 -> {
                player(openState).playWhenReady = true
            }

            3 -> {
                // The value must be a non-null Boolean; anything else throws when cast.
                openState.value = !(openState.value as Boolean)
            }

            4 -> {
                setExpanded(openState, !isExpanded(openState))
            }

            else -> {
                openState.value = !(openState.value as Boolean)
            }
        }
    }
}
