/*
 * Maps a Retrofit response to a DataCallback. A successful response with a CuratedWidget body
 * becomes success. Otherwise an error message is chosen and passed to ApiErrorRepo along with the
 * request name.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.options.CuratedWidget
import com.vallelia.ajio.utility.UiUtils
import retrofit2.Response
import timber.log.Timber

object CouponResponseMapper : Function1<Response<*>, DataCallback<*>> {
    override fun invoke(response: Response<*>): DataCallback<*> {
        var errMessage: String? = null
        // The cast runs before the success check, so a null body passes while a non-null body of
        // another type throws.
        val data = response.body() as CuratedWidget?
        return if (response.isSuccessful && data != null) {
            DataCallback.onSuccess(data)
        } else {
            // A successful response with an empty body uses the pdp_details_not_available string.
            // A failed response uses the error body text, which may be null.
            errMessage = if (response.isSuccessful) {
                UiUtils.getString(R.string.pdp_details_not_available)
                    .also { Timber.d("Data not present") }
            } else {
                val errorBody = response.errorBody()
                errorBody?.string()
                    .also { Timber.e("ErrorBody: " + it) }
            }
            ApiErrorRepo.handleApiError<Any>(errMessage, response, "CouponPromotionRequest", true)
        }
    }
}
