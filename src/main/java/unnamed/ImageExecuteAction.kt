/*
 * Suspends while coil's ImageLoader runs the request, returning the resulting ImageResult.
 */
package unnamed

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult

private suspend fun applyImageExecuteAction(imageLoader: ImageLoader, imageRequest: ImageRequest): ImageResult {
    return imageLoader.execute(imageRequest)
}
