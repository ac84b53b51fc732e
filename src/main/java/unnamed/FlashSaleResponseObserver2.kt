/*
 * Observes flash-sale responses for the add-address screen and passes each non-null one to
 * parseConfirmOrder only while the fragment's view is resumed; responses that arrive in any other
 * state are dropped.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.vallelia.ajio.flashsale.address.AddAddressFragment
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

class FlashSaleResponseObserver2(val fragment: AddAddressFragment) : (FlashSaleResponse?) -> Unit {

    override fun invoke(response: FlashSaleResponse?) {
        if (response != null) {
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.parseConfirmOrder(response)
            }
        }
    }
}
