/*
 * Turns the response of a call that deletes a saved payment instrument into a data callback. A
 * successful response with a body becomes a success even when that body carries an error, while
 * anything else goes to the shared API error handler.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.DeleteSaveInstrumentResponse
import retrofit2.Response

class DeleteInstrumentResponseHandler(
    val paymentRepo: PaymentApiRepo,
) : (Response<DeleteSaveInstrumentResponse>) -> DataCallback<DeleteSaveInstrumentResponse> {

    override fun invoke(response: Response<DeleteSaveInstrumentResponse>): DataCallback<DeleteSaveInstrumentResponse> {
        val body = response.body()
        return if (response.isSuccessful() && body != null) {
            // A successful body may still carry an error; report it before passing the body on.
            if (body.getError()?.getCode() != null) {
                // The service error event is sent only when the body's error has both a code and a
                // description; a code alone passes silently to the success result.
                if (body.getError()?.getDescription() != null) {
                    paymentRepo.sendServiceErrorEvent(
                        "PAYMENT_DeletePaymentInstrument",
                        response.code(),
                        body.getError()?.getDescription() ?: "",
                        true,
                        "single page checkout",
                    )
                }
            }
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, "PAYMENT_DeletePaymentInstrument", true, "single page checkout", "Forward")
        }
    }
}
