/*
 * Maps a Retrofit response from submitting ratings to a result: a successful response with a
 * non-null body becomes DataCallback.onSuccess, and anything else goes to
 * ApiErrorRepo.handleApiError.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.ratings.SubRatingResponse
import retrofit2.Response

internal object SubmitRatingsResponseMapper : (Response<*>) -> Any? {
    override fun invoke(walletResp: Response<*>): Any? {
        val walletResponse = walletResp.body() as SubRatingResponse?
        return if (walletResp.isSuccessful && walletResponse != null) {
            DataCallback.onSuccess(walletResponse)
        } else ApiErrorRepo.handleApiError(walletResp, "submitUserRatingsReviews",true,"","Forward")
    }
}
