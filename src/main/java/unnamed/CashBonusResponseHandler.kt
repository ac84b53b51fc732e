/*
 * Turns a cash-bonus wallet response into a result: a successful response with a body becomes
 * DataCallback.onSuccess, and anything else goes to ApiErrorRepo.handleApiError with fixed labels
 * and the caller's source.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.AjioCash
import kotlin.jvm.internal.Lambda
import retrofit2.Response

class CashBonusResponseHandler(val source: String) : Lambda<Any?>(1), (Response<*>) -> Any? {
    override fun invoke(walletResp: Response<*>): Any? {
        // A missing body casts to null, so an empty successful response also takes the error path.
        val cash = walletResp.body() as AjioCash?
        return if (walletResp.isSuccessful && cash != null) DataCallback.onSuccess(
            cash
        ) else ApiErrorRepo.handleApiError(
            walletResp,
            "AJIOCashBonus",
            true,
            source,
            "Forward"
        )
    }
}
