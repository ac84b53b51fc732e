/*
 * Passes a non-null flash sale response to the fragment's parseAddressList, but only while the
 * fragment's view lifecycle is RESUMED, logging the current thread name first; null responses and
 * responses arriving in any other state are dropped, not queued.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.vallelia.ajio.flashsale.address.AddressListFragment
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import timber.log.Timber

class AddressListObserver(private val fragment: AddressListFragment) : Function1<FlashSaleResponse?, Unit> {

    override fun invoke(flashSaleResponse: FlashSaleResponse?) {
        flashSaleResponse?.let {
            // only parse the address list while the view lifecycle is resumed
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                Timber.d("AddressListFragment - subscribeObservers|observeAddressList : " + Thread.currentThread().name)
                fragment.parseAddressList(it)
            }
        }
    }
}
