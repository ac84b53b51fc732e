/*
 * Handles the result of a coupon-removal request on the cart fragment. Nothing happens for an
 * invalid callback. Otherwise loaders are hidden. Success shows a confirmation toast, resets the
 * coupon view model and reloads the cart. Failure shows an error toast unless checkIfLoginRequired
 * returns true.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class CouponRemovalResultHandler(private val fragment: NewCartListFragment) : Function1<DataCallback<*>, Unit> {

    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            val cartFragment = fragment
            cartFragment.hideLoaders()

            if (dataCallback.status == DataCallback.SUCCESS) {
                // The accessibility template is filled with the visible message, and showToast
                // receives both strings.
                val message = String.format(
                    UiUtils.getString(R.string.acc_alert_message),
                    UiUtils.getString(R.string.coupon_removed)
                )
                cartFragment.showToast(UiUtils.getString(R.string.coupon_removed), message)
                // The coupon view model is reset before loadCartData is called.
                cartFragment.cartCouponSVM?.resetAll()
                cartFragment.loadCartData()
            } else if (dataCallback.status == DataCallback.FAILURE) {
                // When this returns true for the error, no toast is shown.
                if (!cartFragment.checkIfLoginRequired(dataCallback.error)) {
                    val message = String.format(
                        UiUtils.getString(R.string.acc_error_message_page_load_fail),
                        UiUtils.getString(R.string.coupon_removal_alert)
                    )
                    cartFragment.showToast(UiUtils.getString(R.string.coupon_removal_alert), message)
                }
            }
        }
    }
}
