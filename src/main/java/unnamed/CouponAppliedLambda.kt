/*
 * Handles the outcome of a coupon action on the cart list screen. When applied is true it clears
 * the coupon flag. It then shows a CouponAppliedDialog with the first applied voucher's code and
 * the voucher amount when both are usable; otherwise it shows a toast. When applied is false
 * nothing happens.
 */
package unnamed

import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.pdprefresh.dialog.CouponAppliedDialog
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.utility.UiUtils

public class CouponAppliedLambda(private val fragment: NewCartListFragment, private val cart: Cart?) : (Boolean) -> Unit {
    override fun invoke(applied: Boolean) {
        if (applied) {
            fragment.couponFragmentViewModel?.setCouponFlag(false)
            // A null cart or a null voucher list counts as zero vouchers, which goes straight to
            // the toast.
            val voucherCount = cart?.appliedVouchers?.size ?: 0
            if (voucherCount > 0) {
                val voucherCode = cart?.appliedVouchers?.get(0)?.voucherCode
                if (!TextUtils.isEmpty(voucherCode)) {
                    // A missing amount counts as 0.0, so the toast is shown instead of the dialog.
                    // For example, "0.5" also falls short of the 1.0 threshold, while "150" opens
                    // the dialog. A non-numeric string makes parseFloat throw.
                    val voucherAmount = cart?.voucherAmount?.value?.let { java.lang.Float.parseFloat(it) } ?: 0.0f
                    if (voucherAmount >= 1.0f) {
                        val dialog = CouponAppliedDialog.newInstance()
                        dialog.voucherCode = cart?.appliedVouchers?.get(0)?.voucherCode
                        dialog.voucherAmount = cart?.voucherAmount?.value
                        dialog.show(fragment.requireActivity().supportFragmentManager, "CouponAppliedDialog")
                        return
                    }
                }
            }
            // Reached for every applied case that did not return after showing the dialog.
            val message = String.format(
                UiUtils.getString(R.string.acc_alert_message),
                UiUtils.getString(R.string.coupon_applied_success_refresh)
            )
            val listener = fragment.activityFragmentListener
            listener.showToastNotification(
                AJIOApplication.context,
                UiUtils.getString(R.string.coupon_applied_success_refresh),
                1,
                message
            )
        }
    }
}
