/*
 * Maps a stored-card balance response to a DataCallback for single page checkout.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import retrofit2.Response

internal fun StoredCardBalanceMapper(paymentApiRepo: PaymentApiRepo):
        (Response<LpStoredCardBalance>) -> DataCallback<*> = {
    var dataCallback: DataCallback<*>?
    val response = it.body()
    if (it.isSuccessful && response != null) {
        // A successful body may still carry an error. When both its code and description are
        // present, a service error event is sent, but the response is still returned as a success.
        if (response.error?.code != null && response.error?.description != null) {
            paymentApiRepo.sendServiceErrorEvent(
                "LP_BALANCE",
                it.code(),
                response.error?.description ?: "",
                true,
                "single page checkout"
            )
        }
        dataCallback = DataCallback.onSuccess(response)
    } else {
        // Unsuccessful responses, or a null body, go to the shared API error handler with the same
        // LP_BALANCE tag and page name.
        dataCallback = ApiErrorRepo.handleApiError<LpStoredCardBalance>(
            it,
            "LP_BALANCE",
            true,
            "single page checkout",
            "Forward"
        )
    }
    dataCallback
}
