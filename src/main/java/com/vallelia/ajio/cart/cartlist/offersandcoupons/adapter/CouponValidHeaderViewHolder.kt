/*
 * Header row for the applicable coupon section. Whatever lists or position are passed, setData
 * always sets the header text view to the applicable coupon header string.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.utility.UiUtils

internal class CouponValidHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val validListHeader: TextView = itemView.findViewById(R.id.coupon_list_header_tv)

    override fun setData(
        validCouponList: List<Coupon>?,
        invalidCouponList: List<Coupon>?,
        pos: Int
    ) {
        validListHeader.text = UiUtils.getString(R.string.applicable_coupon_header)
    }
}
