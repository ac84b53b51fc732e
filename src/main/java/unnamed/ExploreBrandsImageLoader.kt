/*
 * Lets composable code obtain a Coil ImageLoader by delegating to Utils.getImageLoader.
 */
package unnamed

import androidx.compose.runtime.Composable
import coil.ImageLoader
import com.vallelia.ajio.fleek.utils.Utils

object ExploreBrandsImageLoader {

    @Composable
    operator fun invoke(): ImageLoader {
        return Utils.getImageLoader()
    }
}
