/*
 * Handles the result of applying a coupon on the coupon fragment. For any callback that passes the
 * validity check it stops the loader, then marks success or clears the coupon state. Statuses
 * other than success and failure do nothing more.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils

class ApplyCouponCallback(private val fragment: NewApplyCouponFragmentRefresh) : Function1<DataCallback<*>, Unit> {
    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.progressBar.stopLoader()
            when {
                dataCallback.status == DataCallback.SUCCESS -> fragment.setCouponSuccess()
                // On failure the first-purchase flag and the applied coupon are cleared, even when
                // no error list comes back to show.
                dataCallback.status == DataCallback.FAILURE -> {
                    fragment.cartCouponSVM?.isFirstPurchaseCoupon = false
                    fragment.appliedCoupon = null
                    dataCallback.error?.errors?.let { fragment.setCouponFailure(it) }
                }
            }
        }
    }
}
