/*
 * Handles a serviceability result for the address list. A non-null response is parsed by the
 * fragment only while its view lifecycle is resumed, and the loading indicator is dismissed just
 * before that.
 */
package unnamed

import androidx.lifecycle.Lifecycle

import com.vallelia.ajio.flashsale.address.AddressListFragment
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

import timber.log.Timber

class AddressServiceabilityLambda(private val fragment: AddressListFragment) : (FlashSaleResponse?) -> Unit {
    override fun invoke(response: FlashSaleResponse?) {
        val flashSaleResponse = response ?: return
        val it = fragment
        // A result that arrives in any other lifecycle state is dropped, not held for later.
        if (it.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        it.binding.ffalPbLoading.dismiss()
        Timber.d("AddressListFragment - subscribeObservers|checkServiceabilityLD : ${Thread.currentThread().name}")
        it.parseServiceabilityResponse(flashSaleResponse)
    }
}
