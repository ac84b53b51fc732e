package unnamed

import coil.RealImageLoader
import coil.request.ImageRequest
import coil.target.ViewTarget
import coil.util.requestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Runs [request] on the immediate main dispatcher, hands the job to the request manager
 * of the target view when the target is a [ViewTarget], and awaits the result.
 */
suspend fun CoroutineScope.executeImageRequest(loader: RealImageLoader, request: ImageRequest) =
    async(Dispatchers.Main.immediate, block = ImageRequestExecutor(loader, request)).also { job ->
        (request.target as? ViewTarget<*>)?.view?.requestManager
            ?.getDisposable(job)
    }.await()
