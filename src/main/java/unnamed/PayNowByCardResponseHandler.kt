/*
 * Converts a card pay-now HTTP response into a DataCallback. A successful response with a body
 * yields a success carrying that body, and any other response goes to ApiErrorRepo.handleApiError.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils
import retrofit2.Response

class PayNowByCardResponseHandler(
    private val repo: PaymentApiRepo
) : (Response<JsonObject>) -> DataCallback<*> {
    override fun invoke(resp: Response<JsonObject>): DataCallback<*> {
        val body = resp.body()
        return if (resp.isSuccessful && body != null) {
            val payNowResponse = JsonUtils.fromJson(JsonUtils.toJson(body), PayNowResponse::class.java)
            // A payment error with both a code and a description is reported as a service error
            // event, yet the success callback is still returned with the original body.
            if (payNowResponse?.error?.code != null && payNowResponse.error?.description != null) {
                repo.sendServiceErrorEvent(
                    "PAYMENT_PayNowByCard",
                    resp.code(),
                    payNowResponse.error?.description ?: "",
                    true,
                    "single page checkout"
                )
            }
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(resp, "PAYMENT_PayNowByCard", true, "single page checkout", "Forward")
        }
    }
}
