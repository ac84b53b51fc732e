/*
 * Reacts to the result of a cart entry update. For any valid callback it first hides the loaders
 * and clears sizeDialogDismissByUser, then branches on status: 0 passes the updated entry to
 * onUpdateCartSuccess, 1 shows an error toast when a message is present and reloads the cart, and
 * other statuses do nothing more.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

internal class CartUpdateHandler(
    private val fragment: NewCartListFragment
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val dataCallback = p0 as DataCallback?
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.hideLoaders()
            fragment.sizeDialogDismissByUser = false
            when (dataCallback!!.status) {
                0 -> {
                    // The cast assumes that status 0 carries an UpdateCartEntry.
                    fragment.onUpdateCartSuccess(dataCallback.data as UpdateCartEntry)
                }
                1 -> {
                    val restErrorWrapper = dataCallback.error
                    if (restErrorWrapper?.errorMessage != null) {
                        val message: String? = restErrorWrapper.errorMessage?.message
                        // The accessibility text is the acc_error_message resource formatted with
                        // the same message, and the toast receives it alongside the plain text.
                        val accessibilityMessage = UiUtils.getString(
                            R.string.acc_error_message
                        ).format(message)
                        fragment.showToast(
                            message,
                            accessibilityMessage
                        )
                    }
                    // The reload runs even when no message was shown, so the cart is fetched again
                    // after every status 1 result.
                    fragment.loadCartData()
                }
                else -> {}
            }
        }
        return
    }

}
