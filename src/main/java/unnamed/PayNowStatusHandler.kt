/*
 * Maps a transaction-status response to a DataCallback. A successful, non-null body is returned
 * through onSuccess. Along the way it is re-read as PayNowResponse, and an error with both a code
 * and a description sends a PAYMENT_TransactionStatus service error event. Failed calls and empty
 * bodies go to ApiErrorRepo.handleApiError.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils
import retrofit2.Response

class PayNowStatusHandler(val repo: PaymentApiRepo) :
    (Response<JsonObject?>) -> DataCallback<JsonObject> {

    override fun invoke(response: Response<JsonObject?>): DataCallback<JsonObject> {
        val jsonObject = response.body()
        return if (response.isSuccessful && jsonObject != null) {
            // Serializing and then parsing again gives a typed PayNowResponse view of the same
            // JSON without changing jsonObject.
            val jsonString = JsonUtils.toJson(jsonObject)
            val payNowResponse = JsonUtils.fromJson(jsonString, PayNowResponse::class.java)
            val errorCode = payNowResponse?.error?.code
            if (errorCode != null) {
                if (payNowResponse?.error?.description != null) {
                    val description = payNowResponse?.error?.description ?: ""
                    repo.sendServiceErrorEvent(
                        "PAYMENT_TransactionStatus",
                        response.code(),
                        description, true, "single page checkout"
                    )
                }
            }
            // This line is reached even when an error was reported, so the callback alone does not
            // show a payment error.
            DataCallback.onSuccess(jsonObject)
        } else {
            ApiErrorRepo.handleApiError(
                response,
                "PAYMENT_TransactionStatus",
                true,
                "single page checkout",
                "Forward"
            ) as DataCallback<JsonObject>
        }
    }
}
