/*
 * Reacts to the result of a wishlist removal in the cart screen. A result that passes the validity
 * check marks the wishlist cache, closes the progress view and, depending on status, shows a
 * notification and updates the lists; invalid results change nothing.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class WishlistRemoveCallbackLambda(val fragment: NewCartListFragment): (DataCallback<Any?>)->Unit {
 override fun invoke(status: DataCallback<Any?>) {
        if (AppUtils.getInstance().isValidDataCallback(status)) {
            WishListCache.setWishListState(true)
            NewCartListFragment.dismissProgressView(fragment)
            // Status 1 only shows the remove_wish_list_alert notification; any status other than 0
            // or 1 leaves only the cache update and the dismissed progress view.
            if (status.status != 0) {
                if (status.status == 1) {
                    NewCartListFragment.showNotification(
                        fragment, UiUtils.getString(
                            R.string.remove_wish_list_alert
                        ), String.format(
                            UiUtils.getString(R.string.acc_alert_message),
                            fragment.getString(R.string.remove_wish_list_alert)
                        )
                    )
                }
            } else if (fragment.activity != null) {
                // Status 0 with an attached activity shows the refresh text, updates the
                // similar-items popup and removes the product from the cart list; with no
                // activity, none of this runs.
                NewCartListFragment.showNotification(
                    fragment, UiUtils.getString(
                        R.string.removed_wishlist_refresh
                    ), String.format(
                        UiUtils.getString(R.string.acc_alert_message),
                        fragment.getString(R.string.removed_wishlist_refresh)
                    )
                )
                // The popup gets the pending product's view holder position, or -1 when no pending
                // product is recorded.
                if (fragment.similarPopFragment != null) {
                    fragment.similarPopFragment!!.refreshList(
                        fragment.closetViewModel
                            .wishlistDelegate.removeFromClosetProduct?.viewHolderPos ?: -1
                    )
                }
                NewCartListFragment.removeProductFromList(fragment)
            }
            // Cleared for every valid result, whatever the status, so a later callback cannot act
            // on this product again.
            fragment.closetViewModel.wishlistDelegate.removeFromClosetProduct = null
        }
    }
}
