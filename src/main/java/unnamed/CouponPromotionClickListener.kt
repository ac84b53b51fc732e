/*
 * Handles clicks on the coupon promotion list screen, with the integer action choosing what
 * happens and the fragment's dialog field shared between steps. Action 0 shows a purchase
 * confirmation for the selected coupons, or opens login when the user is offline. Action 1 shows a
 * points warning. The buttons in these dialogs get new instances of this listener with actions 2,
 * 3 and 4. Action 3 dismisses the dialog and submits the selected coupons through the home view
 * model. Every other action only dismisses whichever dialog the fragment last stored.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.eosspromotion.fragment.CouponPromotionListFragment
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity
import com.vallelia.ajio.utility.MeasurementHelper
import com.vallelia.ajio.utility.UiUtils

class CouponPromotionClickListener(private val fragment: CouponPromotionListFragment, private val action: Int) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Online users get the dialog. Others are sent to login only if the activity
                // exists and is not finishing, and otherwise the click is ignored.
                if (fragment.userViewModel!!.isUserOnline()) {
                    fragment.dialog = Dialog(fragment.fragmentActivity!!)
                    fragment.dialog.setContentView(R.layout.dialog_coupons_warning_1)
                    if (fragment.dialog.getWindow() != null) {
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        fragment.dialog.getWindow()!!.setLayout(-1, -2)
                    }
                    val cancelOrder: AjioTextView = fragment.dialog.findViewById(R.id.coupon_cancel) as AjioTextView
                    val ajioTextView: AjioTextView = fragment.dialog.findViewById(R.id.coupon_buynow) as AjioTextView
                    (fragment.dialog.findViewById(R.id.coupon_tv) as AjioTextView).setText(UiUtils.getString(R.string.coupon_promotion_warning_msg_1, fragment.selectedCouponList.size))
                    // Cancel (action 2) only dismisses, while buy now (action 3) dismisses and
                    // submits the coupons.
                    cancelOrder.setOnClickListener(CouponPromotionClickListener(fragment, 2))
                    ajioTextView.setOnClickListener(
                        CouponPromotionClickListener(
                            fragment,
                            3
                        )
                    )
                    val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
                    layoutParams.copyFrom(fragment.dialog.getWindow()?.getAttributes())
                    // Integer arithmetic gives 90% of the screen width, so 1080 px becomes 972.
                    layoutParams.width = (MeasurementHelper.getScreenWidth(
                        fragment.fragmentActivity!!
                    ) * 90) / 100
                    // Height keeps a fixed ratio to width: 972 × 0.5142857… = 499.89, truncated to
                    // 499.
                    layoutParams.height = (layoutParams.width.toDouble() * 0.5142857142857142).toInt()
                    // Showing is skipped while the activity is finishing, but the size and
                    // non-cancelable flag are still applied to the dialog.
                    if (!fragment.fragmentActivity!!.isFinishing()) {
                        fragment.dialog.show()
                    }
                    fragment.dialog.getWindow()?.setAttributes(layoutParams)
                    // Back press and outside touches no longer close it, so only its buttons do.
                    fragment.dialog.setCancelable(false)
                    return
                } else if (fragment.fragmentActivity != null && !fragment.fragmentActivity!!.isFinishing()) {
                    ScreenOpener.launchLoginActivity(fragment.fragmentActivity!!, "source - coupon promotion")
                    return
                } else {
                    return
                }
            }
            1 -> {
                // Unlike action 0, there is no online check here, and fragmentActivity and
                // couponPromotion are dereferenced with !!.
                fragment.dialog = Dialog(fragment.fragmentActivity!!)
                fragment.dialog.setContentView(R.layout.dialog_coupons_warning_2)
                if (fragment.dialog.getWindow() != null) {
                    fragment.dialog.getWindow()!!.setLayout(-1, -2)
                }
                val ajioTextView2: AjioTextView = fragment.dialog.findViewById(R.id.coupon_ok_tv) as AjioTextView
                val textView: TextView = fragment.dialog.findViewById(R.id.tv_coupon_msg2) as AjioTextView
                val textView2: TextView = fragment.dialog.findViewById(R.id.tv_coupon_msg3) as AjioTextView
                val textView3: TextView = fragment.dialog.findViewById(R.id.tv_coupon_msg4) as AjioTextView
                textView.setText(
                    UiUtils.getString(
                        R.string.coupon_promotion_warning_msg_3,
                        fragment.couponPromotion!!.getBalancePoints()
                    )
                )
                // Both this and the next message format the same total coupon points with
                // different strings.
                textView2.setText(UiUtils.getString(R.string.coupon_promotion_warning_msg_4, fragment.getTotalCouponPoints()))
                textView3.setText(UiUtils.getString(R.string.coupon_promotion_warning_msg_5, fragment.getTotalCouponPoints()))
                // Action 4 falls into the else branch, so OK only dismisses.
                ajioTextView2.setOnClickListener(CouponPromotionClickListener(fragment, 4))
                val layoutParams2: WindowManager.LayoutParams = WindowManager.LayoutParams()
                if (fragment.dialog.getWindow() != null) {
                    layoutParams2.copyFrom(fragment.dialog.getWindow()!!.getAttributes())
                }
                // 84% of the screen width: 1080 px gives 907, and the height below is then 907 ×
                // 0.6285714… = 570.11, truncated to 570.
                layoutParams2.width = (MeasurementHelper.getScreenWidth(
                    fragment.fragmentActivity!!
                ) * 84) / 100
                layoutParams2.height = (layoutParams2.width.toDouble() * 0.6285714285714286).toInt()
                if (!fragment.fragmentActivity!!.isFinishing()) {
                    fragment.dialog.show()
                }
                fragment.dialog.getWindow()?.setAttributes(layoutParams2)
                fragment.dialog.setCancelable(false)
                return
            }
            2 -> {
                fragment.dialog.dismiss()
                return
            }
            3 -> {
                fragment.dialog.dismiss()
                // Coupon codes joined with ':'
                var couponCodes: String = ""
                // Codes are joined in list order, so A1 then B2 give "A1:B2". An empty selection
                // yields "", which is still passed on.
                for (couponEntity: CouponEntity in fragment.selectedCouponList) {
                    couponCodes = if (couponCodes.length == 0) {
                        couponCodes + couponEntity.code
                    } else {
                        couponCodes + ":" + couponEntity.code
                    }
                }
                // With a null homeViewModel neither call runs, yet the dialog is already
                // dismissed.
                fragment.homeViewModel?.setCoupon(couponCodes)
                fragment.homeViewModel?.initiateBuyCouponRequest(couponCodes)
                return
            }
            else -> {
                // Reached by action 4 and any unrecognised value.
                fragment.dialog.dismiss()
                return
            }
        }
    }
}
