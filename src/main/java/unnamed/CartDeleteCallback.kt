/*
 * Handles the result of deleting a cart item. On success it runs the fragment's success handling.
 * On failure it chooses one recovery path from the error.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import timber.log.Timber

class CartDeleteCallback(private val fragment: NewCartListFragment) : Function1<DataCallback<*>?, Unit> {
    override fun invoke(dataCallback: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            // The wishlist state is set before the status is read, so it is set on success and on
            // failure alike.
            WishListCache.setWishListState(true)
            // Loaders are hidden only inside this check, so a callback that fails it leaves them
            // showing.
            fragment.hideLoaders()
            when {
                dataCallback!!.status == DataCallback.SUCCESS -> {
                    Timber.d("ITEM Deleted")
                    fragment.handleDeleteProductSuccess()
                }

                // The checks run in order and the first match wins. A cart error fetches a new
                // cart id, and a missing entry reloads the cart. Any other error gets a toast only
                // when no login is required; when a login is required nothing happens here.
                dataCallback.status == DataCallback.FAILURE -> when {
                    fragment.checkIfCartError(dataCallback.error) -> fragment.getNewCartId()
                    fragment.checkIfCartEntryNotFound(dataCallback.error) -> fragment.loadCartData()
                    !fragment.checkIfLoginRequired(dataCallback.error) -> {
                        val errorText = String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            UiUtils.getString(R.string.cart_delete_alert)
                        )
                        fragment.showToast(UiUtils.getString(R.string.cart_delete_alert), errorText)
                    }
                }
            }
        }
    }
}
