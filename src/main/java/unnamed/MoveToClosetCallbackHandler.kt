/*
 * Handles the result of moving a cart item to the closet, which carries two inner callbacks:
 * save-for-later and delete-from-cart. On a valid callback it sets the wishlist state, marks the
 * fragment as loading, hides loaders, and pops at most one entry from each of the fragment's two
 * closet stacks. It then branches on the pair of statuses to update the closet and cart and choose
 * an error message. A toast appears only when either stack is empty at the end.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.MoveToClosetResponse
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import kotlin.jvm.internal.Lambda
import okhttp3.ResponseBody

class MoveToClosetCallbackHandler(private val fragment: NewCartListFragment) : Lambda<Unit>(1), Function1<DataCallback<*>, Unit> {
    override fun invoke(dataCallback: DataCallback<*>) {
        // Invalid callbacks are ignored entirely: loaders stay, stacks are unchanged and no toast
        // is shown.
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            WishListCache.setWishListState(true)
            fragment.loading = true
            fragment.hideLoaders()
            val response = dataCallback.data as MoveToClosetResponse?
            val saveForLater: DataCallback<SaveForLaterResponse>? =
                if (response != null) response.saveForLaterResponseDataCallback else null
            val delete: DataCallback<ResponseBody>? =
                if (response != null) response.deleteFromCartResponseDataCallback else null
            val msg = StringBuilder("")
            // If either inner callback is missing, the handler returns after hiding loaders,
            // leaving both stacks as they were and showing no toast.
            if (delete == null || saveForLater == null) {
                return
            }
            // The isEmpty checks keep pop from running on an empty stack, so each stack loses at
            // most one entry per response.
            if (!fragment.closetStack.isEmpty()) {
                fragment.closetStack.pop()
            }
            if (!fragment.closetEntryStack.isEmpty()) {
                fragment.closetEntryStack.pop()
            }
            // Only statuses 0 and 1 are handled; any other value runs no branch and msg stays
            // empty. For example, save 0 and delete 1 keeps the closet addition, sets the delete
            // error, clears both stacks, then fetches a new cart id or reloads the cart.
            if (saveForLater.status == 0 && delete.status == 0) {
                fragment.onDeleteItemFromCartSuccess(msg)
                if (saveForLater.data != null) {
                    fragment.onAddToClosetSuccess(saveForLater.data!!, msg)
                }
                fragment.loadCartData()
            } else if (saveForLater.status == 0 && delete.status == 1) {
                if (saveForLater.data != null) {
                    fragment.onAddToClosetSuccess(saveForLater.data!!, msg)
                }
                msg.replace(0, msg.length, UiUtils.getString(R.string.cart_delete_error))
                fragment.closetEntryStack.clear()
                fragment.closetStack.clear()
                if (fragment.checkIfCartError(delete.error)) {
                    fragment.getNewCartId()
                } else {
                    fragment.loadCartData()
                }
            } else if (saveForLater.status == 1 && delete.status == 0) {
                fragment.onDeleteItemFromCartSuccess(msg)
                msg.replace(
                    0,
                    msg.length,
                    UiUtils.getString(R.string.cart_add_to_closet_error)
                )
                fragment.loadCartData()
            } else if (saveForLater.status == 1 && delete.status == 1) {
                msg.replace(0, msg.length, UiUtils.getString(R.string.cart_delete_error))
                fragment.closetEntryStack.clear()
                fragment.closetStack.clear()
                if (fragment.checkIfCartError(delete.error)) {
                    fragment.getNewCartId()
                } else {
                    fragment.loadCartData()
                }
            }
            // Branches where the delete failed clear both stacks, so they always reach the toast.
            // The other branches show it only if a pop left a stack empty.
            if (fragment.closetEntryStack.isEmpty() || fragment.closetStack.isEmpty()) {
                val alertFormat = UiUtils.getString(R.string.acc_alert_message)
                // msg is formatted into the acc_alert_message string as its one argument, and both
                // texts are passed to showToast.
                val alertMessage = StringFormatHelper.format(arrayOf<Any?>(msg.toString()), 1, alertFormat, "format(...)")
                fragment.showToast(msg.toString(), alertMessage)
            }
        }
    }
}
