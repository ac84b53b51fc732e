/*
 * Returns Utils.imageLoader each time, serving as a Coil ImageLoader supplier.
 */
package unnamed

import coil.ImageLoader
import com.vallelia.ajio.fleek.utils.Utils

internal object BrandPageImageLoaderProvider : Function0<ImageLoader> {
    override fun invoke() = Utils.imageLoader
}
