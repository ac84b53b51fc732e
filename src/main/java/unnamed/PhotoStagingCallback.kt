/*
 * Records the outcome of one photo staging Graph request in slot index of shared arrays. On
 * success the staged uri goes into results, and on failure the exception goes into the owner's
 * errors at the same index. The latch then counts down, so a waiter can go on once every request
 * has finished.
 */
package unnamed

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.util.concurrent.CountDownLatch

/**
 * Callback to handle the result of a photo staging request and signal completion via CountDownLatch.
 */
class PhotoStagingCallback(
    private val results: Array<String?>,
    private val index: Int,
    private val owner: PhotoStagingOwner,
    private val latch: CountDownLatch
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            val error = response.error
            if (error != null) {
                val errorMessage = error.errorMessage ?: "Error staging photo."
                throw FacebookGraphResponseException(response, errorMessage)
            }

            val data = response.jsonObject 
                ?: throw FacebookException("Error staging photo.")
                
            val uri = data.optString("uri") ?: throw FacebookException("Error staging photo.")
            
            results[index] = uri
        } catch (e: Exception) {
            owner.errors[index] = e
        }
        
        // This sits outside the try, so a failed request releases the latch as well.
        latch.countDown()
    }
}
