/*
 * Turns a stored card balance response into DataCallback.onSuccess when the call succeeded with a
 * non-null body. Any other case, including a successful empty body, goes to
 * ApiErrorRepo.handleApiError.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalanceList
import retrofit2.Response

class StoredCardBalanceResponseMapper : (Response<*>) -> Any? {
    override fun invoke(response: Response<*>): Any? {
        val source = response.body() as LpStoredCardBalanceList?
        return if (response.isSuccessful && source != null) {
            DataCallback.onSuccess(source)
        } else {
            ApiErrorRepo.handleApiError(response, "LP_STORED_CARD_BALANCE", true, "single page checkout", "Forward")
        }
    }
}
