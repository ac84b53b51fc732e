/*
 * Handles the delivery-address fetch result for the cart fragment. A valid callback first hides
 * the loaders. Status 0 then either stores the address list and its count and calls
 * checkDeliveryEdd, or clears every delivery address and refreshes the cart. Status 1 shows an
 * error toast unless login is required.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * Handles the result of fetching the delivery addresses for NewCartListFragment.
 */
class AddressFetchCallback(
    private val fragment: NewCartListFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The cast is nullable, so a null value still reaches isValidDataCallback instead of
        // throwing here.
        val rsp = value as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(rsp)) {
            fragment.hideLoaders()
            if (rsp!!.status == 0) {
                val cartDeliveryAddress = rsp.data as CartDeliveryAddressInfo?
                if (cartDeliveryAddress?.addresses != null) {
                    fragment.addressList = cartDeliveryAddress.addresses
                    fragment.addressCount = fragment.addressList?.size ?: 0
                    fragment.checkDeliveryEdd()
                } else {
                    // With no address list, both the shared default address and the cart's own
                    // delivery address are cleared before the filter is re-applied, so no stale
                    // address is left behind.
                    CartEddConfigInitializer.defaultDeliveryAddress = null
                    fragment.cartViewModel.cart?.deliveryAddress = null
                    fragment.applyCartFilter(false, null)
                    fragment.loadBagupdateEvent()
                }
            } else if (rsp.status == 1) {
                if (!fragment.checkIfLoginRequired(rsp.error)) {
                    val errorMsg = UiUtils.getString(R.string.acc_error_message)
                    fragment.showToast(
                        UiUtils.getString(R.string.addresses_not_able_to_fetch),
                        String.format(errorMsg, UiUtils.getString(R.string.addresses_not_able_to_fetch))
                    )
                }
                // The bag update runs whether or not the toast was shown; any status other than 0
                // or 1 does nothing after the loaders are hidden.
                fragment.loadBagupdateEvent()
            }
        }
    }
}
