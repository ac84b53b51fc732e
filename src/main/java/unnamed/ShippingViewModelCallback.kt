/*
 * Routes either a result or a failure into one of two LiveData fields of ShippingViewModel, with
 * kind choosing which field and which input type applies.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.cart.shipping.viewmodel.ShippingViewModel
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback

class ShippingViewModelCallback(private val viewModel: ShippingViewModel, private val kind: Int) : Function1<Any?, Unit> {
    fun invoke(p1: Throwable) {
        when (kind) {
            1 -> (viewModel.paymentTransactionLiveData as MutableLiveData<Any?>).setValue(ApiErrorRepo.handleApiException<Any?>(p1, "CartCheckout"))
            else -> (viewModel.shippingEddLiveData as MutableLiveData<Any?>).setValue(ApiErrorRepo.handleApiException<Any?>(p1, "ShippingEddCheck"))
        }
    }

    fun invoke(p1: DataCallback<*>) {
        when (kind) {
            0 -> (viewModel.paymentTransactionLiveData as MutableLiveData<Any?>).value = p1
            else -> (viewModel.shippingEddLiveData as MutableLiveData<Any?>).value = p1
        }
    }

    /**
     * Kind 0 sends a DataCallback to paymentTransactionLiveData and kind 2 sends one to
     * shippingEddLiveData; kind 1 turns a Throwable into a CartCheckout error for
     * paymentTransactionLiveData, and any other kind does the same for shippingEddLiveData, tagged
     * ShippingEddCheck.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 2 -> invoke(p1 as DataCallback<*>)
            else -> invoke(p1 as Throwable)
        }
    }
}
