/*
 * Acts as a no-argument function for a product page fragment that either calls the fragment's
 * buy-now action or yields its view model. Kinds other than 0 and 1 get the view model through a
 * ViewModelProvider scoped to the fragment. That provider's factory is given a kind-1 instance of
 * this class as its creator, so a new view model is built only when the store has none.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.flashsale.commonrepo.FSInventoryRepo
import com.vallelia.ajio.flashsale.commonrepo.FSPurchaseRepo
import com.vallelia.ajio.flashsale.pdp.FlashPDPFragment
import com.vallelia.ajio.flashsale.pdp.FlashPDPRepo
import com.vallelia.ajio.flashsale.pdp.viewmodels.FlashPDPViewModel
import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

// kind 0 triggers buy now, kind 1 builds a new view model, any other kind fetches it from the fragment's store
class FlashPDPViewModelProvider(private val flashPDPFragment: FlashPDPFragment, private val kind: Int) : () -> Any {

    fun createViewModel(): FlashPDPViewModel {
        return when (kind) {
            // The auth repo takes the application context, and requireContext throws if the
            // fragment is not attached.
            1 -> FlashPDPViewModel(FlashPDPRepo, FSPurchaseRepo, FSAuthRepo(flashPDPFragment.requireContext().applicationContext), FSInventoryRepo)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val creator = FlashPDPViewModelProvider(flashPDPFragment, 1) as () -> FlashPDPViewModel
                ViewModelProvider(flashPDPFragment, BaseViewModelFactory(creator)).get(FlashPDPViewModel::class.java)
            }
        }
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                flashPDPFragment.buyNow()
                // Returns Unit so the buy-now branch still fits the Any return type.
                Unit
            }
            else -> createViewModel()
        }
    }
}
