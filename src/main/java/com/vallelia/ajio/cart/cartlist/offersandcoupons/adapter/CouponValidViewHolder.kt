/*
 * Binds one applicable coupon row and sends its clicks to a CouponListItemInteractionListener.
 * setData reads the coupon from validCouponList, stores it as the apply button's tag and fills the
 * name, description, terms link and saving amount. onClick reads that tag back, so the reported
 * coupon is the one last bound to this holder. Terms clicks pass the shared CouponList's
 * termsAndCondition rather than anything from the coupon.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.services.data.Cart.CouponList
import com.vallelia.ajio.utility.PriceFormattingUtils

internal class CouponValidViewHolder(
    itemView: View,
    val mInteractionListener: CouponListItemInteractionListener?,
    val mCouponList: CouponList?
) : BaseViewHolder(itemView), View.OnClickListener {

    val couponNameTv: TextView = itemView.findViewById(R.id.coupon_name)
    val couponDescTv: TextView = itemView.findViewById(R.id.coupon_desc)
    val couponTNCTv: TextView = itemView.findViewById(R.id.coupon_t_n_c)
    val couponDiscountTv: TextView = itemView.findViewById(R.id.coupon_discount_value)
    val applyBtn: TextView = itemView.findViewById(R.id.coupon_list_btn_apply)
    val savingLayout: View = itemView.findViewById(R.id.coupon_list_layout_saving)

    /**
     * The row itself matches neither id in onClick, so a tap outside the apply button or terms
     * link does nothing.
     */
    init {
        itemView.setOnClickListener(this)
        couponTNCTv.setOnClickListener(this)
        applyBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.coupon_list_btn_apply -> {
                val coupon = v.tag as Coupon
                mInteractionListener?.onCouponSelected(coupon)
            }

            R.id.coupon_t_n_c -> mCouponList?.apply {
                mInteractionListener?.onTermsAndConditionClicked(termsAndCondition)
            }
        }
    }

    override fun setData(
        validCouponList: List<Coupon>?,
        invalidCouponList: List<Coupon>?,
        pos: Int
    ) {
        validCouponList?.let {
            // pos is one past the list index: position 1 reads element 0.
            val coupon: Coupon = it[pos - 1]
            applyBtn.tag = coupon
            couponNameTv.setText(coupon.voucherCode)

            // The name is followed by a newline only when present, e.g. "Flat" and "Off" give
            // "Flat\nOff". A name alone keeps its trailing newline.
            var desc = ""
            if (!TextUtils.isEmpty(coupon.voucherName)) {
                desc += coupon.voucherName + "\n"
            }
            if (!TextUtils.isEmpty(coupon.voucherDescription)) {
                desc += coupon.voucherDescription
            }
            if (!TextUtils.isEmpty(desc)) {
                couponDescTv.text = desc
            } else {
                couponDescTv.text = ""
            }

            // The terms link is shown only when the shared CouponList has terms text, the same
            // value onClick sends.
            if (TextUtils.isEmpty(mCouponList!!.termsAndCondition)) {
                couponTNCTv.visibility = View.GONE
            } else {
                couponTNCTv.visibility = View.VISIBLE
            }

            val discountValue = PriceFormattingUtils.getPriceFormattedString(
                R.string.rupee_formatted_string,
                coupon.discountValue
            )
            // The rupee string is built before this check but is used only when discountValue is
            // non-empty.
            if (TextUtils.isEmpty(coupon.discountValue)) {
                savingLayout.visibility = View.GONE
            } else {
                savingLayout.visibility = View.VISIBLE
                couponDiscountTv.text = discountValue
            }
        }
    }
}
