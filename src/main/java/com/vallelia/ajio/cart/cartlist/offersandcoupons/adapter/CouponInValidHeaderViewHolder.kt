/*
 * Header row for the not-applicable coupon section. setData ignores both lists and the position,
 * and always sets the header text view to the not-applicable coupon header string.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.utility.UiUtils

internal class CouponInValidHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val inValidListHeader: TextView = itemView.findViewById(R.id.coupon_list_header_tv)

    override fun setData(
        validCouponList: List<Coupon>?,
        invalidCouponList: List<Coupon>?,
        pos: Int
    ) {
        inValidListHeader.text = UiUtils.getString(R.string.not_applicable_coupon_header)
    }
}
