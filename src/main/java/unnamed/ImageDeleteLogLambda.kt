/*
 * Logs a debug message through Timber after images are deleted. The DataCallback argument is only
 * cast and never read, and the single shared INSTANCE is reused.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import kotlin.jvm.internal.Lambda
import timber.log.Timber

class ImageDeleteLogLambda : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as DataCallback<*>?
        Timber.d("Successfully deleted images list")
    }

    companion object {
        @JvmField
        val INSTANCE: ImageDeleteLogLambda = ImageDeleteLogLambda()
    }
}
