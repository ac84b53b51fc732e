/*
 * Composable lambda that returns the app's shared coil ImageLoader from Utils. The call sits
 * inside a replaceable composer group and optional trace events, both keyed by the same constant.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import coil.ImageLoader
import com.vallelia.ajio.fleek.utils.Utils

object ImageLoaderProviderLambda : (Composer, Int) -> ImageLoader {
    override fun invoke(composer: Composer, changed: Int): ImageLoader {
        composer.startReplaceableGroup(-1619634120)
        if (isTraceInProgress()) {
            traceEventStart(
                -1619634120, changed, -1,
                "com.vallelia.ajio.fleek.ui.common.FleekBrandImage.<anonymous> (UiUtilities.kt:381)"
            )
        }
        val imageLoader = Utils.getImageLoader()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The group is ended before returning so it stays paired with the start on the normal
        // path.
        composer.endReplaceableGroup()
        return imageLoader
    }
}
