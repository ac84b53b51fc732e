/*
 * Supplies a PaymentViewModel. Mode 0 constructs one directly from the host activity's
 * Application. Any other mode asks a fragment-scoped ViewModelProvider, whose factory wraps a
 * mode-0 instance, so a new model is created only when the store has none.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.payment.fragment.MobileOtpBottomSheetFragment
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

class PaymentViewModelLambda(
    private val fragment: MobileOtpBottomSheetFragment,
    private val mode: Int,
) : () -> PaymentViewModel {
    override fun invoke(): PaymentViewModel = when (mode) {
        0 -> fragment.requireActivity().application.let(::PaymentViewModel)
        else -> ViewModelProvider(
            fragment,
            BaseViewModelFactory(PaymentViewModelLambda(fragment, 0)),
        ).get(PaymentViewModel::class.java)
    }
}
