/*
 * Maps a Retrofit response to ApiResponse: success becomes ApiSuccess with its body, anything else
 * ApiError with a generic message.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.user.ApiResponse
import retrofit2.Response

class ResponseToApiResultMapper : Function1<Response<Any?>?, ApiResponse<Any?>> {
    override fun invoke(response: Response<Any?>?): ApiResponse<Any?> {
        val result: com.vallelia.ajio.services.data.user.ApiResponse<Any?>
        // A null response, or a null body on success, throws NullPointerException.
        if (response!!.isSuccessful) {
            result = ApiResponse.ApiSuccess(response.body()!!)
        } else {
            result = ApiResponse.ApiError(DataError.ErrorMessage(), CustomError("", null))
        }
        return result
    }
}
