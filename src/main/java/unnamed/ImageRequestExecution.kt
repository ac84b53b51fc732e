/*
 * Runs one image request through Coil's interceptor chain. The same request serves as both the
 * initial and the current request, and the caller gets whatever the chain returns.
 */
package unnamed

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.size.Size

// Builds the interceptor chain for a request and proceeds through it.
class ImageRequestExecution(
    val request: ImageRequest,
    val imageLoader: RealImageLoader,
    val size: Size,
    val eventListener: EventListener,
    val bitmap: Bitmap?
) {
    suspend operator fun invoke(): Any? {
        // Index 0 starts at the first interceptor. The last flag is true exactly when bitmap is
        // non-null.
        val chain = RealInterceptorChain(
            request,
            imageLoader.n,
            0,
            request,
            size,
            eventListener,
            bitmap != null
        )
        return chain.proceed(request)
    }
}
