/*
 * Turns a Retrofit pay-now COD response into a DataCallback. A successful response with a body is
 * parsed into PayNowResponse only to look for an embedded payment error, which is sent as a
 * service error event. The raw body is then returned as success, and every other response goes to
 * ApiErrorRepo.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils

import retrofit2.Response

class PayNowResponseHandler(
    val repo: PaymentApiRepo
) : Function1<Response<JsonObject>, DataCallback<*>> {

    override fun invoke(response: Response<JsonObject>): DataCallback<*> {
        val successResponseBody = response.body()
        // A 2xx response with a null body takes the error branch.
        return if (response.isSuccessful && successResponseBody != null) {
            val payNowResponseModel: PayNowResponse? = JsonUtils.fromJson(
                JsonUtils.toJson(successResponseBody),
                PayNowResponse::class.java
            )
            // A successful HTTP response can still carry a payment error; report it.
            if (payNowResponseModel?.error?.code != null && payNowResponseModel.error?.description != null) {
                repo.sendServiceErrorEvent(
                    "PAYMENT_PayNowByCOD", response.code(),
                    payNowResponseModel.error?.description ?: "", true,
                    "single page checkout"
                )
            }
            // This is returned even when an error was reported, so callers must check the body
            // themselves.
            DataCallback.onSuccess(successResponseBody)
        } else {
            ApiErrorRepo.handleApiError(
                response, "PAYMENT_PayNowByCOD", true,
                "single page checkout", "Forward"
            )
        }
    }
}
