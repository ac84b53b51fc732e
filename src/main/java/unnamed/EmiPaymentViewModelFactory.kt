package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.payment.emi.AllBanksEmiFragment
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

/**
 * Creates the PaymentViewModel for the EMI bank list: kind 0 builds it directly,
 * any other kind obtains it through a ViewModelProvider scoped to the fragment.
 */
class EmiPaymentViewModelFactory(
    private val fragment: AllBanksEmiFragment,
    private val kind: Int
) : () -> PaymentViewModel {

    override fun invoke(): PaymentViewModel {
        return when (kind) {
            0 -> {
                // requireActivity throws if the fragment is not attached.
                val activity = fragment.requireActivity()
                PaymentViewModel(activity.application)
            }
            else -> {
                // Kind 0 is the creator given to the factory. The provider keeps the model it
                // builds and returns it on later calls within the fragment's scope.
                val factory = BaseViewModelFactory(EmiPaymentViewModelFactory(fragment, 0))
                ViewModelProvider(fragment, factory).get(PaymentViewModel::class.java)
            }
        }
    }
}
