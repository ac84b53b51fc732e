package unnamed

import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.stl.events.ShopTheLookEvents
import com.vallelia.ajio.stl.fragment.ShopTheLookFragment
import com.vallelia.ajio.utility.AppUtils

/**
 * Handles the result of removing a product of the look from the wishlist on the shop-the-look
 * screen: the page shown is redrawn with the product's new state and the outcome is announced.
 */
class WishlistRemovedHandler(
    private val fragment: ShopTheLookFragment
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        val dataCallback = value as DataCallback<*>?
        if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            return
        }
        // The loader stops for every valid status, so it never stays visible.
        WishListCache.setWishListState(true)
        fragment.activityFragmentListener?.stopLoader()

        when (dataCallback!!.status.toInt()) {
            0 -> {
                fragment.refreshCurrentPage()
                ClosetMsgUtil.showNotification(ClosetMsgUtil.SUCCESS_ITEM_REMOVED)
                val wishlistDelegate = fragment.viewModel().wishlistDelegate
                wishlistDelegate.removedFromClosetAnalytics(
                    wishlistDelegate.getRemoveFromClosetProduct(),
                    ShopTheLookEvents.SCREEN_NAME
                )
            }
            1 -> ClosetMsgUtil.showNotification(5)
            else -> {}
        }
    }
}
