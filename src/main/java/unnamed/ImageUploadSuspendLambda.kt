/*
 * Suspend function object that asks delegate.newPlpRepo for imageKey's upload URL and stores the
 * result in delegate.imageUploadResponse.
 */
package unnamed

import com.vallelia.ajio.plp.delegates.PlpDelegate
import kotlinx.coroutines.CoroutineScope

class ImageUploadSuspendLambda(
    val delegate: PlpDelegate,
    val imageKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delegate.imageUploadResponse.value = delegate.newPlpRepo.getImageUploadUrl(imageKey)
    }
}
