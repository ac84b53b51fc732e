/*
 * Handles each valid coupon promotion result by dismissing the progress view, then either storing
 * the promotion and updating the view, or showing the error. The home view model's flags choose
 * between a full init and a refresh.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.eosspromotion.fragment.CouponPromotionListFragment
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion
import com.vallelia.ajio.utility.AppUtils

/**
 * Observer for coupon promotion updates of the [CouponPromotionListFragment]
 */
class CouponPromotionObserver(private val fragment: CouponPromotionListFragment) : Observer<DataCallback<*>> {
    override fun onChanged(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            val progressView = fragment.progressView
            progressView?.dismiss()
            // Status 0 stores the data and status 1 shows the error; any other status only
            // dismisses the progress view.
            if (dataCallback.status == 0) {
                fragment.couponPromotion = dataCallback.data as CouponPromotion?
                if (fragment.homeViewModel!!.needInit) {
                    fragment.initView()
                } else {
                    // Before the refresh, the selection is validated or cleared, depending on
                    // needToRetain.
                    if (fragment.homeViewModel!!.needToRetain) {
                        fragment.validateSelection()
                    } else {
                        fragment.clearSelection()
                    }
                    fragment.refreshView()
                }
            } else if (dataCallback.status == 1) {
                fragment.showNotification(dataCallback.error)
            }
        }
    }
}
