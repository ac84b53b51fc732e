/*
 * Gives composables the Coil ImageLoader held by LocalCoilProvider, through one shared instance
 * that callers invoke inside composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import coil.ImageLoader
import com.skydoves.landscapist.coil.LocalCoilProvider

internal class CoilLoaderProvider {

    companion object {

        val instance = CoilLoaderProvider()
    }

    @Composable
    operator fun invoke(): ImageLoader {

        val imageLoader =
            LocalCoilProvider.coilImageLoader

        return imageLoader
    }
}
