/*
 * Turns a raw pay-now-by-UPI HTTP response into a data callback. A successful response with a body
 * is parsed into PayNowResponse only to look for an embedded error, which is reported as a service
 * error event. The original body is still returned as a success. Any other response goes to the
 * shared API error handler.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils
import retrofit2.Response

/**
 * Handles the response of the pay-now-by-UPI call.
 */
class PayNowResponseHandler3(
    private val repo: PaymentApiRepo
) : Function1<Response<JsonObject>, DataCallback<JsonObject>> {

    override operator fun invoke(response: Response<JsonObject>): DataCallback<JsonObject> {
        val responseBody = response.body()
        
        return if (response.isSuccessful && responseBody != null) {
            val jsonString = JsonUtils.toJson(responseBody)
            val payNowResponse = JsonUtils.fromJson(jsonString, PayNowResponse::class.java)
            
            // An event is sent only when both the code and the description are present. For
            // example, an error code with no description sends nothing.
            val errorCodeExists = payNowResponse?.error?.code != null && 
                                 payNowResponse.error?.description != null
            
            if (errorCodeExists) {
                repo.sendServiceErrorEvent(
                    "PAYMENT_PayNowByUPI",
                    response.code(),
                    payNowResponse?.error?.description ?: "",
                    true,
                    "single page checkout"
                )
            }
            // The result is success even when an embedded error was reported above.
            DataCallback.onSuccess(responseBody)
        } else {
            ApiErrorRepo.handleApiError<JsonObject>(
                response,
                "PAYMENT_PayNowByUPI",
                true,
                "single page checkout",
                "Forward"
            )
        }
    }
}
