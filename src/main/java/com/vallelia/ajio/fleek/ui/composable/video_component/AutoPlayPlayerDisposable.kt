/*
 * Compose disposal result that releases the given ExoPlayer when its owning effect leaves
 * composition.
 */
package com.vallelia.ajio.fleek.ui.composable.video_component

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class AutoPlayPlayerDisposable(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release() // Release the player
    }
}
