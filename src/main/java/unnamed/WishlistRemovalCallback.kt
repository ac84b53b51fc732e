/*
 * Handles the result of removing a product from the wishlist shown in NewClosetFragment. Every
 * callback that passes the validity check marks the wishlist cache, hides progress and, at the
 * end, clears the product pending removal in the wishlist delegate. On success with the fragment
 * attached, it shows a notice, drops the removed product from the view model's lists, refreshes
 * the closet view and pagination, and updates the cart and wishlist counts. On failure it only
 * shows an error notice.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class WishlistRemovalCallback(private val fragment: NewClosetFragment) : Function1<DataCallback<*>, Unit> {

    override fun invoke(callback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            WishListCache.setWishListState(true)
            fragment.hideProgress()

            when (callback.status) {
                DataCallback.SUCCESS -> { // success
                    // The success path updates the fragment's UI, so it runs only while an
                    // activity is attached. Otherwise only the cache flag, hidden progress and
                    // final reset take effect.
                    if (fragment.activity != null) {
                        val removedFromWishList: String = UiUtils.getString(R.string.removed_wishlist_refresh)
                        val errorMessage = String.format(UiUtils.getString(R.string.acc_alert_message), removedFromWishList)
                        fragment.showNotification(removedFromWishList, errorMessage)

                        // -1 is passed when no product is pending removal.
                        fragment.stlPopFragment?.refreshList(
                            fragment.closetViewModel.wishlistDelegate.getRemoveFromClosetProduct()?.viewHolderPos ?: -1
                        )

                        if (fragment.closetViewModel.products.isNotEmpty()
                            && !fragment.closetViewModel.removeProductCode.isNullOrEmpty()
                        ) {
                            // Every product whose code matches is removed from both products and
                            // productSet. firstOrNull below reports the first match to analytics,
                            // or null if none matched.
                            val removedProducts = fragment.closetViewModel.products
                                .filter { it.code == fragment.closetViewModel.removeProductCode }
                            fragment.closetViewModel.products.removeAll(removedProducts)
                            fragment.closetViewModel.productSet.removeAll(removedProducts)
                            fragment.closetViewModel.totalResults = fragment.closetViewModel.totalResults - 1
                            fragment.refreshClosetView(fragment.closetViewModel.products)

                            if (fragment.closetViewModel.productsList != null
                                && fragment.closetViewModel.productsList!!.pagination != null
                                && !fragment.closetViewModel.isLastPage()
                            ) {
                                // The page index uses integer division of the remaining count by
                                // 10. For example, 25 products left gives 25 / 10 - 1 = 1, and
                                // fewer than 10 gives -1.
                                fragment.closetViewModel.productsList!!
                                    .pagination!!.currentPage = fragment.closetViewModel.products.size / 10 - 1
                            }
                            fragment.closetViewModel.removedFromClosetAnalytics(removedProducts.firstOrNull())
                        } else {
                            if (fragment.closetViewModel.products.isNotEmpty()) {
                                fragment.removeProductFromList()
                            }
                        }

                        if (fragment.closetViewModel.products.size > 0) {
                            fragment.makeClosetVisible()
                        } else {
                            fragment.showEmptyClosetView()
                        }
                        fragment.cartClosetListener.updateCartWishCount()
                    }
                }
                DataCallback.FAILURE -> { // error
                    val removeErrorMsg = UiUtils.getString(R.string.remove_wish_list_alert)
                    val errorMessage = String.format(UiUtils.getString(R.string.acc_alert_message), removeErrorMsg)
                    fragment.showNotification(removeErrorMsg, errorMessage)
                }
            }
            // This runs for any valid callback, including statuses other than SUCCESS and FAILURE,
            // so the pending product does not carry over to the next removal.
            fragment.closetViewModel.wishlistDelegate.setRemoveFromClosetProduct(null)
        }
    }
}
