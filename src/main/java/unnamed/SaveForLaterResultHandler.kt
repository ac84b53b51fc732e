/*
 * For each save-for-later callback, invalid callbacks are dropped before the loader is touched;
 * otherwise the callback status picks success or error handling. On success, the response's own
 * statusCode decides between a success and an error notification. The wishlist delegate's pending
 * product then drives the ads event, the code rewrite and the cache update, and is cleared
 * afterwards.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.utility.ClosetUtils
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment
import com.vallelia.ajio.fleek.ui.common.getCurrentPosition
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ObjectCache

/**
 * Handles the "save for later" result: stops the loader, optionally refreshes
 * the current item, shows the success/error notification, fires the JioAds
 * wishlist event and updates the wishlist cache.
 */
class SaveForLaterResultHandler(private val fragment: FeedDetailFragment) : (DataCallback<*>) -> Unit {

    // Re-read on every access, the delegate's product may change between reads.
    private val wishlistDelegate
        get() = fragment.viewModel.wishlistDelegate

    override fun invoke(resource: DataCallback<*>) {
        // Returning here leaves the loader running and the pending product untouched.
        if (!AppUtils.getInstance().isValidDataCallback(resource)) return
        fragment.activityFragmentListener.stopLoader()
        // 0 = success, 1 = error
        if (resource.status == 0) {
            // The visible row is refreshed, so it can redraw its wishlist state, only when this
            // remote flag is on.
            if (readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "wishlist_state_enable")) {
                val currentPosition = fragment.recyclerView.getCurrentPosition()
                fragment.adapter?.notifyItemChanged(currentPosition)
            }
            val saveForLaterResponse = resource.data as SaveForLaterResponse?
            if (saveForLaterResponse != null) {
                if (saveForLaterResponse.statusCode == 0) {
                    ClosetMsgUtil.showNotification(3, saveForLaterResponse.status?.messageDescription)
                    wishlistDelegate.addToClosetProduct?.let { product ->
                        JioAdsUtil.fireAddToWishListEvent(ScreenName.PLP, product)
                    }
                    val colorGroup = wishlistDelegate.addToClosetProduct?.getFnlColorVariantData()?.getColorGroup()
                    if (!colorGroup.isNullOrEmpty()) {
                        // When the colour variant has a non-empty colour group, that group
                        // replaces the product code before the product is cached below.
                        wishlistDelegate.addToClosetProduct?.setCode(
                            wishlistDelegate.addToClosetProduct?.getFnlColorVariantData()!!.getColorGroup()
                        )
                    }
                    if (wishlistDelegate.addToClosetProduct != null) {
                        // Stores the product's wishlist data in the shared object cache, then
                        // marks the wishlist state as set and refreshes the wishlist cache.
                        ObjectCache.getInstance().setData(ClosetUtils.makeWishListData(wishlistDelegate.addToClosetProduct!!), 1000)
                        WishListCache.setWishListState(true)
                        WishListCache.updateWishList(null)
                    }
                } else {
                    ClosetMsgUtil.showNotification(2, saveForLaterResponse.status?.messageDescription)
                }
            } else {
                ClosetMsgUtil.showNotification(1)
            }
            // This runs on every success path, including a null response, so a later callback
            // cannot reuse this product. The error branch leaves it set.
            wishlistDelegate.addToClosetProduct = null
        } else if (resource.status == 1) {
            ClosetMsgUtil.showNotification(1)
        }
    }
}
