/*
 * Supplies a PaymentViewModel for the net banking list. Kind 0 builds a new one from the
 * activity's application; any other kind gets it from a fragment-scoped ViewModelProvider whose
 * factory wraps a kind-0 lambda.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.payment.netbanking.NetBankingListFragment
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

public class ViewModelProviderLambda2(public val fragment: NetBankingListFragment, public val kind: Int) : () -> PaymentViewModel {

    public override fun invoke(): PaymentViewModel {
        when (kind) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                val application = fragment.requireActivity().application
                return PaymentViewModel(application)
            }
            else -> {
                // Creates the view model through a factory that calls this lambda with kind 0
                val creator = ViewModelProviderLambda2(fragment, 0)
                val factory = BaseViewModelFactory(creator)
                // While the fragment's view model store lives, later calls return the stored
                // instance instead of creating another.
                return ViewModelProvider(fragment, factory).get(PaymentViewModel::class.java)
            }
        }
    }
}
