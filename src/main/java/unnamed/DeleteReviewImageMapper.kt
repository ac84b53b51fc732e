/*
 * Maps a delete-review-image response to a result. A successful call with a non-null body becomes
 * DataCallback.onSuccess, and anything else, including an empty body, goes to
 * ApiErrorRepo.handleApiError with fixed arguments.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.ratings.SubRatingResponse
import retrofit2.Response

object DeleteReviewImageMapper : (Response<*>) -> Any {
    override fun invoke(imgResponse: Response<*>): Any {
        // The body is cast to SubRatingResponse, so a body of another type throws.
        val response = imgResponse.body() as SubRatingResponse?
        return if (imgResponse.isSuccessful && response != null) {
            DataCallback.onSuccess(response)
        } else {
            ApiErrorRepo.handleApiError(imgResponse, "deleteReviewImage", true, "", "Forward")
        }
    }
}
