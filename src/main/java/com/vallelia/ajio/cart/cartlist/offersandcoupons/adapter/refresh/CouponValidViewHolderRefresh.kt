/*
 * Binds one valid coupon row in the coupon list and sends its taps to an optional interaction
 * listener. The constructor wires click handlers and may underline the apply and terms links.
 * setData fills the row from the valid list and stores the coupon on the apply button's tag.
 * onClick later reads that tag back, so setData must run before the apply button can be used.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.refresh

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.BaseViewHolder
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.CouponListItemInteractionListener
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.services.data.Cart.CouponList
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils

/**
 * The listener and coupon list are nullable. The click paths check them for null, but setData
 * asserts mCouponList is non-null.
 */
class CouponValidViewHolderRefresh(
    itemView: View,
    val mInteractionListener: CouponListItemInteractionListener?,
    val mCouponList: CouponList?
) : BaseViewHolder(itemView), View.OnClickListener {

    val couponNameTv = itemView.findViewById<TextView>(R.id.couponCodeTv)
    val couponDescTv = itemView.findViewById<TextView>(R.id.couponInfoTv)
    val couponTNCTv = itemView.findViewById<TextView>(R.id.tnc)
    val couponDiscountTv = itemView.findViewById<TextView>(R.id.savingValueTv)
    val applyBtn = itemView.findViewById<TextView>(R.id.applyCouponTv)
    val savingLayout = itemView.findViewById<ConstraintLayout>(R.id.savingContainer)

    /**
     * The row, the terms link and the apply button all share this holder's onClick. A tap on the
     * row itself matches no branch and does nothing.
     */
    init {
        itemView.setOnClickListener(this)
        couponTNCTv.setOnClickListener(this)
        applyBtn.setOnClickListener(this)
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            applyBtn.paintFlags = applyBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            couponTNCTv.paintFlags = couponTNCTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Dispatches on the view id. Terms taps need both the listener and the list, and they pass the
     * list-wide termsAndCondition, not anything from a single coupon.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tnc -> {
                if (mInteractionListener != null && mCouponList != null) {
                    mInteractionListener.onTermsAndConditionClicked(mCouponList.termsAndCondition)
                }
            }
            R.id.applyCouponTv -> {
                // The tag is the Coupon set in setData. The cast throws if the button is tapped
                // before any bind has stored one.
                val coupon = v.tag as Coupon
                if (mInteractionListener != null) {
                    mInteractionListener.onCouponSelected(coupon)
                }
            }

        }
    }

    /**
     * pos is one ahead of the list index, so pos 1 shows the first coupon, index 0. A null valid
     * list leaves the row's views as they were.
     */
    override fun setData(
        validCouponList: List<Coupon>?,
        invalidCouponList: List<Coupon>?,
        pos: Int
    ) {
        validCouponList?.let {
            // pos 0 would give index -1 and throw. Any pos above the list size throws as well.
            val coupon = it[pos - 1]
            // Joins the name and the description with a newline. Example: name "FLAT50" and
            // description "50 off" give "FLAT50\n50 off". With only a description, just that text
            // is shown.
            var couponDesc = ""
            applyBtn.tag = coupon
            couponNameTv.text = coupon.voucherCode
            if (!TextUtils.isEmpty(coupon.voucherName)) {
                couponDesc += coupon.voucherName + "\n"
            }
            if (!TextUtils.isEmpty(coupon.voucherDescription)) {
                couponDesc += coupon.voucherDescription
            }
            if (!TextUtils.isEmpty(couponDesc)) {
                couponDescTv.text = couponDesc
            } else {
                couponDescTv.text = ""
            }

            // The terms link depends on the shared list, not the coupon, so it shows on all rows
            // or on none. This line throws if mCouponList is null.
            if (TextUtils.isEmpty(mCouponList!!.termsAndCondition)) {
                couponTNCTv.visibility = View.GONE
            } else {
                couponTNCTv.visibility = View.VISIBLE
            }

            val discountValue = coupon.discountValue
            if (TextUtils.isEmpty(coupon.discountValue)) {
                savingLayout.visibility = View.GONE
            } else {
                // discountValue has to parse as a float here, because toFloat throws on
                // non-numeric text.
                val formattedDiscount =
                    PriceFormattingUtils.getRsSymbolFormattedString(discountValue.toFloat())
                savingLayout.visibility = View.VISIBLE
                couponDiscountTv.text = formattedDiscount
            }

            if (LuxeUtil.isAfterCartLuxEnabled()) {
                // The divider stays hidden only under the last coupon. Example: with 3 coupons,
                // pos 1 and 2 show it and pos 3 hides it. When the luxe flag is off, the divider
                // is left untouched.
                if (pos < it.size) {
                    val divider = itemView.findViewById<View>(R.id.couponDivider)
                    divider.visibility = View.VISIBLE
                } else {
                    val divider = itemView.findViewById<View>(R.id.couponDivider)
                    divider.visibility = View.GONE
                }
            }
        }
    }
}
