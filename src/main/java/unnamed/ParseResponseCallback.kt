/*
 * Maps a Retrofit JSON response to a DataCallback success when the call succeeded with a body, and
 * otherwise delegates to ApiErrorRepo's error handler.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import retrofit2.Response

class ParseResponseCallback : Function1<Response<JsonObject>, Any?> {
    override fun invoke(response: Response<JsonObject>): Any? {
        val body = response.body()
        // A successful status with no body, such as 204, still takes the error path.
        return if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(
                response,
                "LP_OTP",
                true,
                "single page checkout",
                "Forward"
            )
        }
    }
}
