/*
 * Supplies a PaymentViewModel for a PeWebViewActivity: attempt 0 builds one directly from the
 * activity's application, while any other value asks a ViewModelProvider scoped to the activity.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

import com.vallelia.ajio.payment.activity.PeWebViewActivity
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

import kotlin.jvm.internal.Lambda

class PaymentViewModelProvider(private val activity: PeWebViewActivity, private val attempt: Int) :
    Lambda<PaymentViewModel>(0),
    () -> PaymentViewModel {

    fun createViewModel(): PaymentViewModel {
        val activity = activity
        when (attempt) {
            0 -> {
                val application = activity.application
                return PaymentViewModel(application)
            }
            else -> {
                // The factory gets an attempt-0 provider, so any instance the activity's store
                // must create comes from the direct path, and an instance already in the store is
                // returned instead.
                val provider = PaymentViewModelProvider(activity, 0)
                val factory = BaseViewModelFactory(provider)
                return ViewModelProvider(activity, factory).get(PaymentViewModel::class.java)
            }
        }
    }

    override fun invoke(): PaymentViewModel {
        return createViewModel()
    }
}
