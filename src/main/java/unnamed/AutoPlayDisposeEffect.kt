/*
 * Builds the dispose result for a Compose DisposableEffect tied to an ExoPlayer. An integer
 * selector chooses among three onDispose result classes, and each is constructed with the same
 * player.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import com.vallelia.ajio.fleek.ui.composable.video_component.`AutoPlayVideoBrandsPageKt$AutoPlayVideoBrandsPage$5$invoke$$inlined$onDispose$1`
import com.vallelia.ajio.fleek.ui.composable.video_component.`AutoPlayVideoExploreBrandsKt$AutoPlayVideoExploreBrands$5$invoke$$inlined$onDispose$1`
import com.vallelia.ajio.fleek.ui.composable.video_component.`AutoPlayVideoUpdatedKt$AutoPlayVideoCardFeed$1$invoke$$inlined$onDispose$1`

class AutoPlayDisposeEffect(private val player: ExoPlayer, private val kind: Int) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Selectors 0 and 1 map to their own handlers; every other value, including negatives,
        // falls through to the card feed handler.
        return when (this.kind) {
            0 -> `AutoPlayVideoBrandsPageKt$AutoPlayVideoBrandsPage$5$invoke$$inlined$onDispose$1`(this.player)
            1 -> `AutoPlayVideoExploreBrandsKt$AutoPlayVideoExploreBrands$5$invoke$$inlined$onDispose$1`(this.player)
            else -> `AutoPlayVideoUpdatedKt$AutoPlayVideoCardFeed$1$invoke$$inlined$onDispose$1`(this.player)
        }
    }
}
