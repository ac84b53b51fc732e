/*
 * Checkout error callback that logs the throwable with Timber, then posts a success-wrapped false
 * to checkOutStatus instead of an error state.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.CheckOutViewModel
import timber.log.Timber

class CheckOutErrorHandler(
    private val viewModel: CheckOutViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        viewModel.checkOutStatus.value = DataCallback.onSuccess(false)
    }
}
