/*
 * Handles the result of removing a product from the closet on the product details screen. A valid
 * callback marks the wishlist state and hides the progress view. On success it also refreshes
 * whichever list started the removal, resets the action identifier, shows a notification and sends
 * analytics. The pending removeFromClosetProduct is then cleared, and an invalid callback changes
 * nothing.
 */
package unnamed

import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Product.PDPClosetActionIdentifier
import com.vallelia.ajio.services.data.Product.ProductWishlistState
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder
import com.vallelia.ajio.utility.AppUtils

class WishlistCallbackHandler(private val fragment: NewProductDetailsFragment) :
    Function1<DataCallback<*>, Unit> {
    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            WishListCache.setWishListState(true)
            fragment.dismissProgressView()
            if (dataCallback.status == DataCallback.SUCCESS) {
                // For FROM_SIMILAR_STL, the popup and the bottom sheet each refresh when present,
                // at the removed item's view holder position, or at -1 when no product is pending.
                if (fragment.productViewModel.wishlistDelegate.pdpClosetActionIdentifier == PDPClosetActionIdentifier.FROM_SIMILAR_STL) {
                    var ind: Int
                    if (fragment.stlPopFragment != null) {
                        ind = fragment.productViewModel.wishlistDelegate.removeFromClosetProduct
                            ?.viewHolderPos ?: -1
                        fragment.stlPopFragment?.refreshList(ind)
                    }

                    // The bottom sheet refreshes only while it is added to its host.
                    if (fragment.similarToBottomSheet != null && fragment.similarToBottomSheet?.isAdded == true) {
                        ind = fragment.productViewModel.wishlistDelegate.removeFromClosetProduct
                            ?.viewHolderPos ?: -1
                        fragment.similarToBottomSheet?.refreshList(ind)
                    }
                } else {
                    // FROM_SIMILAR records a REMOVED state at that position for the
                    // similar-products list, and any other identifier hides the closet button
                    // instead.
                    if (fragment.productViewModel.wishlistDelegate.pdpClosetActionIdentifier == PDPClosetActionIdentifier.FROM_SIMILAR) {
                        val productWishlistState = ProductWishlistState.REMOVED
                        val viewPosition = fragment.productViewModel.wishlistDelegate
                            .removeFromClosetProduct?.viewHolderPos ?: -1
                        fragment.productViewModel.similarProductWishlistDataHolder =
                            SimilarProductWishlistDataHolder(viewPosition, productWishlistState)
                    } else {
                        fragment.updateClosetButtonVisibility(false)
                    }

                    // Both of these paths rebuild the controller's models so the change shows on
                    // screen.
                    fragment.controller?.requestModelBuild()
                }

                fragment.productViewModel.wishlistDelegate.pdpClosetActionIdentifier = PDPClosetActionIdentifier.DEFAULT
                ClosetMsgUtil.showNotification(4)
                // This call reads removeFromClosetProduct, so it must run before the product is
                // cleared below.
                fragment.productViewModel.wishlistDelegate.removedFromClosetAnalytics(
                    fragment.productViewModel.wishlistDelegate.removeFromClosetProduct,
                    "pdp screen"
                )
            } else if (dataCallback.status == DataCallback.FAILURE) {
                ClosetMsgUtil.showNotification(5)
            }

            // The pending product is cleared for success, failure and any other status, as long as
            // the callback is valid.
            fragment.productViewModel.wishlistDelegate.removeFromClosetProduct = null
        }
    }

}
