/*
 * Retrofit response mapper that turns a successful response with a body into a DataCallback
 * success, and sends every other response to the API error handler.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.ratings.SubRatingResponse
import retrofit2.Response

object SubRatingResponseHandler : Function1<Response<SubRatingResponse>, Any?> {
    override fun invoke(imgResponse: Response<SubRatingResponse>): Any? {
        val body: SubRatingResponse? = imgResponse.body()
        // A successful status with a null body also takes the error path. The handler is called
        // with fixed labels.
        if (imgResponse.isSuccessful() && body != null) {
            return DataCallback.Companion.onSuccess(body);
        }
        return ApiErrorRepo.handleApiError(
            imgResponse,
            "deleteReviewImage",
            true,
            "",
            "Forward"
        );
    }
}
