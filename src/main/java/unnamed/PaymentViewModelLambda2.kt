/*
 * A zero-argument supplier of PaymentViewModel for SavedCardFragment. Kind 0 builds one from the
 * activity's Application. Any other kind asks a ViewModelProvider, whose factory wraps a kind-0
 * instance.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.payment.savedcard.SavedCardFragment
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import kotlin.jvm.internal.Lambda

// kind 0 builds the view model; any other kind fetches it through a ViewModelProvider.
class PaymentViewModelLambda2(val fragment: SavedCardFragment, val kind: Int) :
    Lambda<PaymentViewModel>(0), () -> PaymentViewModel {

    fun createViewModel(): PaymentViewModel {
        return when (kind) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val application: Application = fragment.requireActivity().application
                PaymentViewModel(application)
            }
            else -> {
                // The wrapped lambda uses kind 0, so if it is invoked it builds directly instead
                // of re-entering this branch.
                val factory = BaseViewModelFactory(PaymentViewModelLambda2(fragment, 0))
                // The provider is scoped to the fragment. It returns the instance already stored
                // there, if any, before using the factory.
                ViewModelProvider(fragment, factory).get(PaymentViewModel::class.java)
            }
        }
    }

    override fun invoke(): PaymentViewModel = createViewModel()
}
