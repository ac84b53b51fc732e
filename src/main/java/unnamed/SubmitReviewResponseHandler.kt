/*
 * Converts a submit-review response into a result. A success with a body goes to
 * DataCallback.onSuccess, and anything else goes to ApiErrorRepo.handleApiError.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.ratings.ReviewsResponse
import retrofit2.Response

object SubmitReviewResponseHandler : (Response<ReviewsResponse>) -> Any? {
    override fun invoke(reviewsResponse: Response<ReviewsResponse>): Any? {
        val body = reviewsResponse.body()
        // A successful response with a null body is handled as an error.
        if (reviewsResponse.isSuccessful && body != null) {
            return DataCallback.onSuccess(body)
        } else {
            return ApiErrorRepo.handleApiError(reviewsResponse, "submitProductReview", true, "", "Forward")
        }
    }
}
