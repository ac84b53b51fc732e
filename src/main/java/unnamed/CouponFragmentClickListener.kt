/*
 * Routes clicks in the apply-coupon fragment by a fixed index. Index 0 navigates, 1 logs a
 * gift-card coupon event and then navigates, and any other index clears the coupon field and hides
 * the validation alert if it is visible.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh
import com.vallelia.ajio.myaccount.giftcard.AjioGiftCardEvents

class CouponFragmentClickListener(
    private val fragment: NewApplyCouponFragmentRefresh,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.onNavigationClick()
            }

            1 -> {
                AjioGiftCardEvents.gotoBagCouponClickEvent()
                fragment.onNavigationClick()
            }

            else -> {
                fragment.couponBox.text.clear()
                if (fragment.couponValidationAlert.visibility == View.VISIBLE) {
                    fragment.couponValidationAlert.visibility = View.GONE
                }
            }
        }
    }
}
