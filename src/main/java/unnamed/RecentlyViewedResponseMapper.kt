/*
 * Maps a Retrofit response for recently viewed products to a DataCallback. Success yields a result
 * holding the body; otherwise it returns what ApiErrorRepo gives for this endpoint.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import retrofit2.Response

class RecentlyViewedResponseMapper(
    private val endpoint: String
) {
    operator fun invoke(response: Response<RecentlyViewedProducts>): DataCallback<*> {
        val apiResponse = response.body()
        // A 2xx response with a null body also counts as a failure and goes to the error handler.
        return if (response.isSuccessful && apiResponse != null) {
            DataCallback.onSuccess(apiResponse)
        } else { // Failure
            ApiErrorRepo.handleApiError(response, endpoint, false)
        }
    }
}
