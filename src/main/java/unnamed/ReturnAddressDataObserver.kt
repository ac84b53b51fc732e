/*
 * Handles the result of loading return addresses for the address fragment. For a valid callback it
 * stops the loading bar, then goes on only while the fragment's addressActivity exists and is not
 * finishing. On success it takes the first returned address and makes it the fragment's selected
 * address. It marks every shipping entry with the same id as selected and copies the exchange,
 * reverse and drop-at-store flags onto it. It then calls onAddressesLoaded and refreshes the
 * adapter. On failure the activity shows an error notification.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnAddressFragmentRevamp
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class ReturnAddressDataObserver(private val fragment: ExReturnAddressFragmentRevamp) :
    Observer<Any> {

    override fun onChanged(o: Any) {
        val dataCallback = o as DataCallback<*>
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.getBinding().let { binding ->
                binding.falrPbLoading.stopLoader()
                // The loader is stopped before this check, so it stops even when the activity is
                // gone or finishing and nothing else runs.
                fragment.addressActivity?.apply {
                    if (!this.isFinishing) {
                        when (dataCallback.status) {
                            // success
                            DataCallback.SUCCESS -> {
                                // A null result or a null address list skips everything else,
                                // including onAddressesLoaded and the adapter refresh.
                                val listData = dataCallback.data as CartDeliveryAddressInfo?
                                if (listData?.addresses != null) {
                                    val addresses = listData.addresses
                                    // An empty address list gives null here, which skips the
                                    // matching but still calls onAddressesLoaded.
                                    val address = addresses.firstOrNull() as CartDeliveryAddress?
                                    fragment.shippingDataList?.takeIf { it.isNotEmpty() }?.let { list ->
                                        address?.let { address ->
                                            for (shippingData in list) {
                                                // The loop does not stop at the first match, and
                                                // entries that do not match are not unselected here.
                                                // Every entry's data must be a CartDeliveryAddress,
                                                // or the cast throws.
                                                if ((shippingData.data as CartDeliveryAddress).id == address.id) {
                                                    fragment.selectedAddress = address
                                                    (shippingData.data as CartDeliveryAddress).isSelectedAddress =
                                                        true
                                                    (shippingData.data as CartDeliveryAddress).isExchangeService =
                                                        address.isExchangeService
                                                    (shippingData.data as CartDeliveryAddress).isReverseService =
                                                        address.isReverseService
                                                    (shippingData.data as CartDeliveryAddress).isDropAtStoreService =
                                                        address.isDropAtStoreService
                                                }
                                            }
                                        }
                                    }
                                    fragment.onAddressesLoaded()
                                    // A full refresh is needed because the flags were changed in
                                    // place on existing list entries.
                                    fragment.addressAdapter?.notifyDataSetChanged()
                                }
                            }

                            // failure
                            DataCallback.FAILURE -> showNotification(
                                UiUtils.getString(R.string.addresses_not_able_to_fetch),
                                String.format(
                                    UiUtils.getString(R.string.acc_error_message),
                                    UiUtils.getString(R.string.addresses_not_able_to_fetch)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
