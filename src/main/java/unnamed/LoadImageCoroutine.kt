/*
 * Runs a Coil image request through the loader's executeMain and returns the result unchanged; an
 * ErrorResult is not thrown but has its throwable logged under the "RealImageLoader" tag, and only
 * when the loader has a logger.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import coil.RealImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.util.log
import kotlinx.coroutines.CoroutineScope

class LoadImageCoroutine(
    private val imageLoader: RealImageLoader,
    private val request: ImageRequest,
) : suspend (CoroutineScope) -> ImageResult {
    override suspend fun invoke(scope: CoroutineScope): ImageResult {
        val result = imageLoader.executeMain(request, 0)
        if (result is ErrorResult) {
            imageLoader.logger?.log("RealImageLoader", result.throwable)
        }
        return result
    }
}
