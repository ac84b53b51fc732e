/*
 * Handles the result of adding a product to the wishlist for the fragment. It first stops the
 * loader, then inspects the response on status 0 and reports failure on status 1. On success it
 * fires the add-to-wishlist ad event, stores the product in the object cache and marks the
 * wishlist cache as changed. On failure it calls the fragment's failure hook and shows a
 * notification. The pending product held by the wishlist delegate is cleared only on the status 0
 * path.
 */
package unnamed

import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.utility.ClosetUtils
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ObjectCache

class WishlistActionCallback(
    private val fragment: FleekFragment,
) : (DataCallback<*>) -> Unit {
    override fun invoke(result: DataCallback<*>) {
        // The loader stops before the validity check, so it stops even for results that are then
        // ignored.
        fragment.activityFragmentListener?.stopLoader()
        if (AppUtils.getInstance().isValidDataCallback(result)) {
            when (result.status) {
                0 -> {
                    (result.data as SaveForLaterResponse?)?.let { response ->
                        if (response.statusCode == null || response.statusCode != 0) {
                            fragment.wishlistActionFailureFunction()
                            ClosetMsgUtil.showNotification(2, response.status?.messageDescription)
                        } else {
                            fragment.wishlistActionSuccessFunction()
                            ClosetMsgUtil.showNotification(3, response.status?.messageDescription)
                            fragment.fleekViewModel.wishlistDelegate.addToClosetProduct?.let {
                                JioAdsUtil.fireAddToWishListEvent(ScreenName.PLP, it)
                            }
                            if (!fragment.fleekViewModel.wishlistDelegate.addToClosetProduct?.fnlColorVariantData?.colorGroup.isNullOrEmpty()) {
                                // A non-empty colour group replaces the product code before the
                                // cache entry is built, so the cached data carries that group.
                                fragment.fleekViewModel.wishlistDelegate.addToClosetProduct?.code = fragment.fleekViewModel.wishlistDelegate.addToClosetProduct?.fnlColorVariantData!!.colorGroup
                            }
                            if (fragment.fleekViewModel.wishlistDelegate.addToClosetProduct != null) {
                                ObjectCache.getInstance().setData(
                                    ClosetUtils.makeWishListData(fragment.fleekViewModel.wishlistDelegate.addToClosetProduct!!),
                                    1000
                                )
                                WishListCache.setWishListState(true)
                                WishListCache.updateWishList(null)
                            }
                        }
                    } ?: run {
                        fragment.wishlistActionFailureFunction()
                        ClosetMsgUtil.showNotification(1)
                    }
                    // Cleared whether the response was null, failed or succeeded.
                    fragment.fleekViewModel.wishlistDelegate.addToClosetProduct = null
                }
                1 -> {
                    ClosetMsgUtil.showNotification(1)
                    fragment.wishlistActionFailureFunction()
                }
            }
        }
    }
}
