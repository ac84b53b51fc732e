/*
 * Builds a Coil ImageRequest on each call, tied to the given lifecycle.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import coil.request.ImageRequest

class ImageRequestProvider(
    private val context: Context,
    private val dataProvider: () -> Any?,
    private val listenerProvider: (() -> ImageRequest.Listener)?,
    private val lifecycleOwner: LifecycleOwner
) : () -> ImageRequest {
    /**
     * dataProvider is called anew on every invoke, and with no listenerProvider the listener is
     * set to null.
     */
    override fun invoke(): ImageRequest = ImageRequest.Builder(context)
        .data(dataProvider())
        .listener(listenerProvider?.invoke())
        .lifecycle(lifecycleOwner)
        .build()
}
