/*
 * Reacts to a wishlist update result by refreshing closet state and hiding the loader, picking a
 * notification by status, then dismissing the peek if the fragment is still attached.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.popandpeek.PlpPeekFragment
import com.vallelia.ajio.utility.AppUtils

/**
 * Handles the result of a closet (wishlist) update started from the peek view and closes the peek.
 */
class PlpPeekWishlistCallback(
    @JvmField val fragment: PlpPeekFragment
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val callback = result as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            val wishlistDelegate = fragment.plpViewModel.wishlistDelegate
            val plpPeek = fragment.plpPeek
            wishlistDelegate.updateClosetStateFromPeek(plpPeek?.adapterPosition)
            WishListCache.setWishListState(true)
            fragment.binding.fppPbClosetLoading.visibility = View.GONE
            // A status other than SUCCESS or FAILURE shows no notification but still dismisses the
            // peek.
            if (callback!!.status == DataCallback.SUCCESS) {
                ClosetMsgUtil.showNotification(4)
            } else if (callback.status == DataCallback.FAILURE) {
                ClosetMsgUtil.showNotification(5)
            }
            if (fragment.isAdded && !fragment.isRemoving && !fragment.isDetached) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
