/*
 * Supplies the image loader from Utils.getImageLoader to composable code, wrapping the call in a
 * replaceable composition group and, while tracing is active, in a trace span; INSTANCE is the
 * single shared instance.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import coil.ImageLoader

import com.vallelia.ajio.fleek.utils.Utils

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Lambda: returns the shared ImageLoader inside a replaceable composition group.
 */
class ImageLoaderLambda : Lambda<ImageLoader>(2), Function2<Composer, Int, ImageLoader> {

    companion object {
        @JvmField
        val INSTANCE = ImageLoaderLambda()
    }

    override fun invoke(composer: Composer, changed: Int): ImageLoader {
        // The group is opened before the loader call and closed after it, and the same key is
        // passed to traceEventStart.
        composer.startReplaceableGroup(133633201)
        if (isTraceInProgress()) {
            traceEventStart(
                133633201,
                changed,
                -1,
                "com.vallelia.ajio.fleek.ui.composable.home.feed.SeasonEssentialsExploreBrandWidget.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeasonEssentialsExploreBrandWidget.kt:117)"
            )
        }
        val imageLoader = Utils.getImageLoader()
        if (isTraceInProgress()) {
            // The end is guarded by the same check as the start, so trace spans stay paired.
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return imageLoader
    }
}
