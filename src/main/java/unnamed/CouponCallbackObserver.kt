/*
 * Reacts to a coupon data callback once it passes the validity check. It first closes the progress
 * view, then either refreshes the coupon view and pushes a tracking event, or shows the callback's
 * error.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.eosspromotion.fragment.CouponPromotionListFragment
import com.vallelia.ajio.utility.AppUtils

internal class CouponCallbackObserver(private val fragment: CouponPromotionListFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val couponCallback = value as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(couponCallback)) {
            val progressView = fragment.progressView
            if (progressView != null) {
                progressView.dismiss()
                progressView.hideMessage()
            }
            // Statuses other than 0 and 1 leave the screen unchanged apart from the closed
            // progress view.
            if (couponCallback!!.status == 0) {
                fragment.updateCouponView(true, false)
                fragment.pushGTMEvent(fragment.homeViewModel!!.coupon)
            } else if (couponCallback.status == 1) {
                fragment.showNotification(couponCallback.error)
            }
        }
    }
}
