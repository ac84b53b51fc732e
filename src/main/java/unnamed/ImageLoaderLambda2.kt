/*
 * Composable provider that returns the Coil ImageLoader from Utils.getImageLoader each time it is
 * invoked.
 */
package unnamed

import androidx.compose.runtime.Composable
import coil.ImageLoader
import com.vallelia.ajio.fleek.utils.Utils

object ImageLoaderLambda2 : @Composable Function0<ImageLoader> {

    @Composable
    override fun invoke(): ImageLoader {
        return Utils.getImageLoader()
    }
}
