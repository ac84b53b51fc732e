/*
 * Binds one valid-coupon row in a coupon list, showing its code, name and description, saving
 * amount and terms link, and showing either a plain apply action or a verify-and-apply action
 * depending on the coupon's email-verified flag. Clicks on apply, verify and terms are forwarded
 * to the optional interaction listener, while a click on the email verification strip opens an
 * info balloon. setData stores the coupon in the apply and verify views' tags, so it must run
 * before those clicks are handled. Callers set the offer timer's text and visibility separately
 * through the two timer methods.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.services.data.Cart.CouponList
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

import kotlin.math.roundToInt
import unnamed.UiHelpers

/**
 * mCouponList is shared by every row and supplies the terms text, and setData expects it to be
 * non-null.
 */
@StabilityInferred(parameters = 0)
class CouponValidViewHolderRefresh(
    itemView: View,
    private val mInteractionListener: CouponListItemInteractionListener?,
    private val mCouponList: CouponList?,
    private val lifecycleOwner: LifecycleOwner
) : BaseViewHolder(itemView), View.OnClickListener {
    private val couponCodeTv: TextView = itemView.findViewById(R.id.couponCodeTv)
    private val couponInfoTv: TextView = itemView.findViewById(R.id.couponInfoTv)
    private val tncTv: TextView = itemView.findViewById(R.id.tnc)
    private val savingValueTv: TextView = itemView.findViewById(R.id.savingValueTv)
    private val applyCouponTv: TextView = itemView.findViewById(R.id.applyCouponTv)
    private val savingContainer: ConstraintLayout = itemView.findViewById(R.id.savingContainer)
    private val offerTimerTv: AjioTextView = itemView.findViewById(R.id.timer_tv)

    private val emailVerificationLayout: ConstraintLayout = itemView.findViewById(R.id.cl_email_verification)
    private val verifyApplyCouponTv: TextView = itemView.findViewById(R.id.verifyApplyCouponTv)
    /**
     * Built once in init, and only when fraud reduction is enabled for the cart; otherwise it
     * stays null and clicking the verification strip does nothing.
     */
    private var fraudInfoBalloon : Balloon? = null

    /**
     * Registers this holder as the single click listener for the row, the terms link, both apply
     * actions and the verification strip, and onClick tells them apart by view id.
     */
    init {
        itemView.setOnClickListener(this)
        tncTv.setOnClickListener(this)
        applyCouponTv.setOnClickListener(this)
        emailVerificationLayout.setOnClickListener(this)
        verifyApplyCouponTv.setOnClickListener(this)

        if (LuxeUtil.isAfterCartLuxEnabled()) {
            // The underline flag is ORed into the existing paint flags, so flags already set on
            // the text are kept.
            applyCouponTv.paintFlags = applyCouponTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tncTv.paintFlags = tncTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            verifyApplyCouponTv.paintFlags = verifyApplyCouponTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        if (CartUtils.isFraudReductionEnabledForCart()) {
            val radius = 0f
            // The balloon is given lifecycleOwner so the library can dismiss it along with that
            // lifecycle.
            fraudInfoBalloon = itemView.context.run {
                Balloon.Builder(this)
                    .setLayout(R.layout.layout_email_verification_info)
                    .setArrowSize(6)
                    .setArrowElevation(2)
                    .setArrowOrientation(ArrowOrientation.TOP)
                    .setIsVisibleArrow(true)
                    .setArrowPosition(0.54f)
                    .setMarginLeft(33)
                    .setMarginRight(78)
                    .setCornerRadius(radius)
                    .setAlpha(0.9f)
                    .setLifecycleOwner(lifecycleOwner)
                    .setBackgroundColor(UiUtils.getColor(R.color.color_202020))
                    .build()
            }
        }

    }

    /**
     * The apply and verify branches cast the clicked view's tag to Coupon, which relies on setData
     * having stored it.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.applyCouponTv) {
            val coupon = v.tag as Coupon
            mInteractionListener?.onCouponSelected(coupon)
        } else if (viewId == R.id.tnc) {
            // Terms come from the shared list rather than from the coupon, and nothing happens if
            // either the list or the listener is null.
            this.mCouponList?.let { mInteractionListener?.onTermsAndConditionClicked(it.termsAndCondition) }
        } else if (viewId == R.id.verifyApplyCouponTv) {
            val coupon = v.tag as Coupon
            mInteractionListener?.onVerifyAndApplyClicked(coupon)
        } else if (viewId == R.id.cl_email_verification) {
            fraudInfoBalloon?.showAlignBottom(emailVerificationLayout)
        }
    }

    /**
     * pos is offset by one from the list index: pos 1 binds validCouponList[0]. invalidCouponList
     * is not read here.
     */
    override fun setData(validCouponList: List<Coupon>?, invalidCouponList: List<Coupon>?, pos: Int) {
        if (validCouponList != null) {
            val coupon = validCouponList[pos - 1]
            // A null entry counts as verified, so the plain apply action would be the one shown.
            val isEmailVerified = if (coupon != null) {
                coupon.isEmailVerified
            } else {
                true
            }
            // Exactly one of the two apply actions is visible at a time.
            if (!isEmailVerified) {
                emailVerificationLayout.visible()
                verifyApplyCouponTv.visible()
                applyCouponTv.gone()
            } else {
                emailVerificationLayout.gone()
                verifyApplyCouponTv.gone()
                applyCouponTv.visible()
            }
            applyCouponTv.contentDescription = UiUtils.getString(R.string.apply_coupon_refresh) + (coupon?.voucherCode ?: "")

            // These tags are how onClick learns which coupon the row holds.
            verifyApplyCouponTv.tag = coupon
            applyCouponTv.tag = coupon
            coupon!!.let {
                couponCodeTv.text = coupon.voucherCode
                // The name is combined with an empty prefix and a trailing newline, and the
                // description is then appended. If the name is empty, the description is used
                // alone.
                var couponInfo = ""
                if (!TextUtils.isEmpty(coupon.voucherName)) {
                    couponInfo = UiHelpers.concatBuilder3("", coupon.voucherName, "\n")
                }
                if (!TextUtils.isEmpty(coupon.voucherDescription)) {
                    couponInfo = UiHelpers.concat2(couponInfo, coupon.voucherDescription)
                }
                if (!TextUtils.isEmpty(couponInfo)) {
                    couponInfoTv.text = couponInfo
                } else {
                    // Clearing the text stops a recycled row from keeping the previous coupon's
                    // info.
                    couponInfoTv.text = ""
                }
                // Terms visibility depends only on the shared list, so every row gets the same
                // result.
                if (TextUtils.isEmpty(mCouponList!!.termsAndCondition)) {
                    tncTv.visibility = View.GONE
                } else {
                    tncTv.visibility = View.VISIBLE
                    tncTv.contentDescription =
                            UiUtils.getString(R.string.apply_coupon_content, coupon.voucherCode ?: "")
                }
                if (TextUtils.isEmpty(coupon.discountValue)) {
                    savingContainer.visibility = View.GONE
                } else {
                    // The discount string is parsed as a float and rounded to a whole amount
                    // before formatting, so "149.6" is shown as 150.
                    savingContainer.visibility = View.VISIBLE
                    // Discount is only parsed when present, so an empty value hides the saving row
                    val rsSymbolFormattedString =
                            PriceFormattingUtils.getRsSymbolFormattedStringWithout00(
                                    coupon.discountValue.toFloat().roundToInt()
                            )
                    savingValueTv.text = rsSymbolFormattedString
                }

                // In luxe mode the divider shows under every row but the last. With 3 valid
                // coupons, pos 1 and 2 show it and pos 3 (equal to size) hides it. Outside luxe
                // mode its visibility is left untouched.
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    if (pos < validCouponList.size) {
                        itemView.findViewById<View>(R.id.couponDivider).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<View>(R.id.couponDivider).visibility = View.GONE
                    }
                }
            }
        }
    }
    /**
     * These are set from outside setData, so binding a coupon does not reset the timer.
     */
    fun setOfferTimer(timerValue : String?){
        offerTimerTv.text = timerValue
    }
    fun setOfferTimerVisibility(visibility : Int){
        offerTimerTv.visibility = visibility
    }

}
