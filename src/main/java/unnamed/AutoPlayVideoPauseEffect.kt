/*
 * Pauses the player while autoplay is showing and the selected component is not the one with this
 * uuid. When autoplay is hidden, it does nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import kotlinx.coroutines.CoroutineScope

class AutoPlayVideoPauseEffect(
    private val uuid: String,
    private val player: ExoPlayer,
    private val isAutoPlayVisible: MutableState<Boolean>,
    private val selectedComponent: MutableState<Component?>,
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isAutoPlayVisible.value) {
            // With no selected component, component?.uuid is null, which never equals the non-null
            // uuid, so the player is paused.
            val component = selectedComponent.value
            // Pause when another component is the selected one
            if (component?.uuid != uuid) {
                player.pause()
            }
        }
    }
}
