/*
 * Maps a resend-OTP Retrofit response to a result. A successful response whose body is a
 * JsonObject becomes a success callback; anything else goes to ApiErrorRepo.handleApiError.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import retrofit2.Response

internal class ResendOtpResponseMapper : (Response<*>) -> Any? {
    override operator fun invoke(it: Response<*>): Any? {
        val jsonObject = it.body() as JsonObject?
        return if (!it.isSuccessful || jsonObject == null) {
            ApiErrorRepo.handleApiError(it, "LP_RESEND_OTP", true, "single page checkout", "Forward")
        } else {
            DataCallback.onSuccess(jsonObject)
        }
    }
}
