/*
 * Shows a full-width, transparent-background confirmation dialog after a voucher is applied. It
 * inflates the coupon-saving layout, sets the title from voucherCode and the amount from
 * voucherAmount rounded to a whole number, and plays a confetti animation through SaleUtil. A tap
 * on the backdrop or the close icon dismisses it. voucherCode and voucherAmount must be set before
 * the view is created, because onViewCreated reads them only once.
 */
package com.vallelia.ajio.pdprefresh.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import kotlin.math.roundToInt
import unnamed.AnalyticsHelper

class CouponAppliedDialog : DialogFragment() {

    //region ********** properties **********
    var couponNameView: TextView? = null
    private var couponAmountView: TextView? = null
    private var closeImageView: ImageView? = null
    var saleClickAnimation: LottieAnimationView? = null
    private var contentLayout: ConstraintLayout? = null
    var voucherCode: String? = null
    var voucherAmount: String? = null
    //endregion

    //region ********** static methods **********
    companion object {
        fun newInstance(): CouponAppliedDialog {
            return CouponAppliedDialog()
        }
    }
    //endregion

    //region ********** inherited methods **********
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because DialogFragment attaches the returned view to the dialog
        // itself.
        return inflater.inflate(R.layout.dialog_cart_coupon_saving, container, false)
    }

    override fun onStart() {
        dialog?.let {
            // The dialog object exists by onStart, so its window is sized here: screen width by
            // full height, with a transparent background so only the layout's own shapes show.
            it.window?.setLayout(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            it.setCanceledOnTouchOutside(true)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentLayout = view.findViewById(R.id.dlprLayoutContent)
        saleClickAnimation = view.findViewById(R.id.confettiSaleAnim)
        couponNameView = view.findViewById(R.id.cart_saving_dialog_coupon_name)
        couponAmountView = view.findViewById(R.id.cart_saving_dialog_coupon_amount)
        closeImageView = view.findViewById(R.id.close_dialog)
        // The root layout fills the window, so a tap anywhere outside the content reaches this
        // listener and closes the dialog.
        view.findViewById<RelativeLayout>(R.id.baseRl)?.setOnClickListener { dismiss() }
        // Setting even a null listener marks the content clickable, so taps on it are consumed and
        // do not fall through to the root's dismiss listener.
        contentLayout?.setOnClickListener(null)
        closeImageView?.setOnClickListener { dismiss() }
        couponNameView?.text = UiUtils.getString(R.string.cart_coupon_applied, voucherCode)

        // Builds the text a screen reader announces: the title, the rounded amount and a closing
        // phrase. voucherAmount must parse as a number here; for example "249.6" becomes 250 and
        // then 250.0f before formatting.
        val couponDialogFeedbackString = AnalyticsHelper.concat(
            UiUtils.getString(R.string.cart_coupon_applied, voucherCode),
            PriceFormattingUtils.getFormattedCorrectedNumber(voucherAmount?.toFloat()?.roundToInt()?.toFloat()),
            UiUtils.getString(
                R.string.saved_that_feels_amazing
            )
        )
        couponNameView?.contentDescription = String.format(UiUtils.getString(R.string.acc_alert_popup), couponDialogFeedbackString)
        // Move accessibility focus to the coupon title once the dialog is shown
        Handler(Looper.getMainLooper()).postDelayed({
            couponNameView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 10)


        // When voucherAmount is null this block is skipped and the amount view keeps the layout's
        // default text.
        voucherAmount?.run {
            couponAmountView?.text = PriceFormattingUtils.getFormattedCorrectedNumber(toFloat().roundToInt().toFloat())
        }
        showConfetti()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Passes the animation view to SaleUtil; the view is null until onViewCreated has run.
     */
    fun showConfetti() {
        SaleUtil.handleSaleAnimation(saleClickAnimation)
    }
    //endregion

}
