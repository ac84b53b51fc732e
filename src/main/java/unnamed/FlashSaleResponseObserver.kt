/*
 * Forwards each non-null flash-sale response to the fragment's parsePostalCode, but only while its
 * view lifecycle is RESUMED. Null responses, or responses that arrive in any other state, are
 * dropped.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.vallelia.ajio.flashsale.address.AddAddressFragment
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

class FlashSaleResponseObserver(
    private val fragment: AddAddressFragment,
) : (FlashSaleResponse?) -> Unit {
    override fun invoke(response: FlashSaleResponse?) {
        if (response != null && fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.parsePostalCode(response)
        }
    }
}
