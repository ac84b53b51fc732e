/*
 * Handles the result of a wishlist save started from a story pager fragment. Invalid callbacks are
 * ignored. On success it shows a notice chosen by the response, records the pending product in the
 * caches and then clears it. On failure it only shows a notice.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.utility.ClosetUtils
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.stories.screen.main.StoryItemPagerFragment
import com.vallelia.ajio.fleek.ui.common.getCurrentPosition
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ObjectCache

class WishlistSaveCallback(
    private val fragment: StoryItemPagerFragment
) : Function1<DataCallback<*>, Unit> {

    override fun invoke(dataCallback: DataCallback<*>) {
        if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            return
        }
        // Stopping the loader comes before the status check, so it happens on success, on failure
        // and for any other valid status.
        fragment.activityFragmentListener.stopLoader()
        if (dataCallback.status == DataCallback.SUCCESS) {
            if (RemoteConfigFlags.isEnabled(AJIOApplication.Companion, ConfigManager.Companion, "wishlist_state_enable")) {
                // When the remote flag is on, the adapter item at the current pager position is
                // redrawn.
                val position = fragment.currentItem.getCurrentPosition()
                fragment.recyclerAdapter?.notifyItemChanged(position)
            }
            // The body is cast to SaveForLaterResponse. A null body and a non-zero statusCode both
            // end in a notice only, and the caches are touched only when statusCode is 0.
            val response = dataCallback.data as SaveForLaterResponse?
            if (response == null) {
                ClosetMsgUtil.showNotification(1)
            } else if (response.statusCode == 0) {
                ClosetMsgUtil.showNotification(3, response.status?.messageDescription)
                fragment.wishlistHost().wishlistDelegate.addToClosetProduct?.let {
                    JioAdsUtil.fireAddToWishListEvent(ScreenName.PLP, it)
                }

                // Store the product under its colour group code when one is present.
                if (!fragment.wishlistHost().wishlistDelegate.addToClosetProduct?.fnlColorVariantData?.colorGroup.isNullOrEmpty()) {
                    fragment.wishlistHost().wishlistDelegate.addToClosetProduct?.let {
                        // The !! holds because the check above found a non-empty colour group on
                        // this same product.
                        it.code = fragment.wishlistHost().wishlistDelegate.addToClosetProduct?.fnlColorVariantData!!.colorGroup
                    }
                }
                if (fragment.wishlistHost().wishlistDelegate.addToClosetProduct != null) {
                    ObjectCache.getInstance().setData(
                        ClosetUtils.makeWishListData(
                            fragment.wishlistHost().wishlistDelegate.addToClosetProduct!!
                        ),
                        1000
                    )
                    WishListCache.setWishListState(true)
                    WishListCache.updateWishList(null)
                }
            } else {
                ClosetMsgUtil.showNotification(2, response.status?.messageDescription)
            }
            // The product is cleared after every successful response, whatever its body, so later
            // callbacks find no pending product unless one is set again.
            fragment.wishlistHost().wishlistDelegate.addToClosetProduct = null
        } else if (dataCallback.status == DataCallback.FAILURE) {
            ClosetMsgUtil.showNotification(1)
        }
    }
}
