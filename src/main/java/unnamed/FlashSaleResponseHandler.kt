/*
 * Flash-sale response callback that passes a non-null response to the fragment's order
 * confirmation parsing only while its view lifecycle is resumed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.vallelia.ajio.flashsale.address.AddressListFragment
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

class FlashSaleResponseHandler(
    private val fragment: AddressListFragment
) : Function1<FlashSaleResponse?, Unit> {
    override fun invoke(it: FlashSaleResponse?) {
        it ?: return
        // In any other state the response is dropped, not kept for later.
        if (fragment.viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED) {
            fragment.parseConfirmOrder(it)
        }
    }
}
