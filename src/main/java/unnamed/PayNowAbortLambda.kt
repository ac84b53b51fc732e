/*
 * Maps the HTTP response of a payment abort-transaction call to a DataCallback. A successful
 * response with a non-null body returns success, after first reporting a service error event when
 * the parsed body carries both an error code and a description. Any other response is passed to
 * ApiErrorRepo.handleApiError.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils
import retrofit2.Response

class PayNowAbortLambda(
    private val repo: PaymentApiRepo,
) : (Response<JsonObject?>) -> DataCallback<JsonObject?>? {
  override operator fun invoke(response: Response<JsonObject?>): DataCallback<JsonObject?>? {
    val items: JsonObject? = response.body()
    return if (response.isSuccessful() &&
      items != null
    ) {
      // The body is turned into JSON text and back to read it as a PayNowResponse. The original
      // JsonObject, not the parsed copy, is what gets returned below, even when it carries an
      // error.
      val result: PayNowResponse? =
        JsonUtils.fromJson(JsonUtils.toJson(items),
                PayNowResponse::class.java
      )
      if (result?.error?.code != null && result?.error?.description != null) {
        repo.sendServiceErrorEvent("PAYMENT_AbortTransaction",
             response.code(),
             result?.error?.description ?: "",
             true,
            "single page checkout"
        )
      }
      DataCallback.onSuccess(items)
    } else {
      ApiErrorRepo.handleApiError(response,
        "PAYMENT_AbortTransaction",
          true, "single page checkout", "Forward"
      )
    }
  }
}
