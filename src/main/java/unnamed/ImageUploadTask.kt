/*
 * Coroutine body that uploads one request body under the given key through the delegate's PLP
 * repository.
 */
package unnamed

import com.vallelia.ajio.plp.delegates.PlpDelegate
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

class ImageUploadTask(private val delegate: PlpDelegate, private val uploadKey: String, private val body: RequestBody) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.plpRepo.uploadImage(uploadKey, body)
    }
}
