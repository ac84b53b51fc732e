/*
 * Handles errors from cash bonus calls. It posts the result of AjioWalletRepo.handleApiException
 * for the throwable to the live data. It then returns a Single that fails with the same throwable,
 * so the error still reaches the downstream stream.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletRepo
import io.reactivex.Single
import io.reactivex.SingleSource

class CashBonusErrorHandler(
    val liveData: MutableLiveData<*>,
    val from: Int
): (Throwable) -> SingleSource<*> {
    override fun invoke(throwable: Throwable): SingleSource<*> {
        return handleCashBonusError(throwable)
    }

    @Suppress("UNCHECKED_CAST")
    fun handleCashBonusError(e: Throwable): SingleSource<*> {
        when (from) {
            // Only code 0 passes true as the third flag to handleApiException; every other code
            // passes false.
            0 -> {
                (liveData as MutableLiveData<Any?>).postValue(AjioWalletRepo.handleApiException<Any?>(e, "AJIOCashBonus", true, true))
            }
            else -> {
                (liveData as MutableLiveData<Any?>).postValue(AjioWalletRepo.handleApiException<Any?>(e, "AJIOCashBonus", false, true))
            }
        }
        return Single.error<Any>(e)
    }
}
