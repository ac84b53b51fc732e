/*
 * Applies the result of a product-list fetch to the cart screen. Callbacks that AppUtils rejects
 * are ignored. On success, and only while the fragment is still attached, the list goes through
 * the fragment's checkClosetWithCartProducts. The checked list is then stored in closetViewModel
 * and cartClosetSvm, and the raw products go to cartListAdapter. On failure a generic error toast
 * is shown.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CartClosetUpdateCallback(private val fragment: NewCartListFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        // Returning early here means neither the success branch nor the failure branch runs for a
        // callback that fails validation.
        if (!AppUtils.getInstance()
                .isValidDataCallback(dataCallback)
        ) {
            return
        }
        // Any status other than SUCCESS or FAILURE falls through both branches and does nothing.
        if (dataCallback.status == DataCallback.SUCCESS) {
            val fragment1 = (fragment)
            // The result arrives asynchronously, so the fragment may already be detached; in that
            // case its view model and adapter are left alone.
            if (fragment1.isAdded) {
                val checkedList = fragment1.checkClosetWithCartProducts(
                    dataCallback.data as ProductsList?
                )
                // A null from checkClosetWithCartProducts skips every update below, including the
                // adapter refresh.
                if (checkedList != null) {
                    fragment1.closetViewModel.updateModel(checkedList)
                    val cartClosetSvm = fragment1.cartClosetSvm
                    cartClosetSvm?.closetProductList = checkedList
                    // The count is taken from the raw response, not from checkedList, and null
                    // data or null products count as 0.
                    val results =
                        (dataCallback.data as ProductsList?)?.products
                            ?.size ?: 0
                    if (results > 0) {
                        val data =
                            (dataCallback.data as ProductsList?)?.products
                        if (data != null) {
                            // The adapter gets the unfiltered response products, while the view
                            // model above gets checkedList.
                            fragment1.cartListAdapter?.updateList(data)
                            fragment1.cartListAdapter?.notifyDataSetChangedwishList()
                        }
                    }
                }
            }
        } else if (dataCallback.status == DataCallback.FAILURE) {
            // The format string is filled with the same generic message that is passed as the
            // toast's first argument.
            val errorFormat = UiUtils.getString(R.string.acc_error_message)
            fragment.showToast(
                UiUtils.getString(R.string.something_wrong_msg),
                String.format(
                    errorFormat,
                    UiUtils.getString(R.string.something_wrong_msg)
                )
            )
        }
    }
}
