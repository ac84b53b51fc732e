/*
 * Uploads one return image for an order and emits the repository's response once to the given
 * collector.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody

class ReturnImageUploadFlow(
    val repoImpl: PostOrderFunctionalRepoImpl,
    val orderNumber: String,
    val authToken: String,
    val imagePart: MultipartBody.Part,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {

        // The token gets a "Bearer " prefix, and the platform and app versions come from repoImpl.
        val response = repoImpl.postOrderRepo.uploadReturnImageWithProgress(
            orderNumber,
            "Bearer $authToken",
            repoImpl.platformVersion,
            repoImpl.appVersion,
            "RETURN_UPLOAD_IMAGE",
            imagePart
        )

        // If the upload throws, nothing is emitted and the exception propagates to the caller.
        collector.emit(response)
    }
}
