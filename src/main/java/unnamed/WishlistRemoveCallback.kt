/*
 * Handles the outcome of removing a product from the wishlist on the feed detail screen. After a
 * valid callback it sets the wishlist cache state and stops the loader whatever the status. On
 * status 0 it then refreshes the current feed item, shows notification 4 and logs removal
 * analytics, while status 1 shows notification 5.
 */
package unnamed

import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment
import com.vallelia.ajio.fleek.ui.common.getCurrentPosition
import com.vallelia.ajio.utility.AppUtils

/**
 * Handles the result of removing a product from the wishlist on the feed detail screen.
 */
class WishlistRemoveCallback(
    private val fragment: FeedDetailFragment
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        val dataCallback = value as DataCallback<Boolean>
        if (!AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            return
        }

        val status = dataCallback.status.toInt()

        // These two steps run before the status check, so even an unhandled status still stops the
        // loader.
        WishListCache.setWishListState(true)
        fragment.activityFragmentListener.stopLoader()

        when (status) {
            0 -> {
                val currentPosition = fragment.recyclerView.getCurrentPosition()
                fragment.adapter?.notifyItemChanged(currentPosition)
                ClosetMsgUtil.showNotification(4)

                fragment.getViewModel().wishlistDelegate.removedFromClosetAnalytics(
                    fragment.getViewModel().wishlistDelegate.getRemoveFromClosetProduct(),
                    "plp screen"
                )
            }
            1 -> {
                ClosetMsgUtil.showNotification(5)
            }
            else -> {}
        }
    }
}
