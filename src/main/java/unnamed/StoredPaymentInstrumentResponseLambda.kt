/*
 * Turns a Retrofit response for stored payment instruments into a data callback. A successful
 * response with a body becomes a success, and anything else goes to the shared API error handler.
 * A body that carries an error code and description is still returned as success, after a service
 * error event is reported.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.StoredPaymentInstrument
import retrofit2.Response

public class StoredPaymentInstrumentResponseLambda(private val repo: PaymentApiRepo) : (Response<StoredPaymentInstrument>) -> Any? {
    public override operator fun invoke(response: Response<StoredPaymentInstrument>): Any? {
        val instrument: StoredPaymentInstrument? = response.body()
        // A successful response with a null body also takes the error path.
        return if (response.isSuccessful() && instrument != null) {
            // For example, a 200 response whose error has a code but a null description sends no
            // event.
            if (instrument.error?.code != null && instrument.error?.description != null) {
                val code: Int = response.code()
                val description: String = instrument.error?.description ?: ""
                repo.sendServiceErrorEvent(
                    "PAYMENT_StoredPaymentInstrument",
                    code,
                    description,
                    true,
                    "single page checkout"
                )
            }
            DataCallback.onSuccess(instrument)
        } else {
            ApiErrorRepo.handleApiError(
                response,
                "PAYMENT_StoredPaymentInstrument",
                true,
                "single page checkout",
                "Forward"
            )
        }
    }
}
