/*
 * Header row above the not-applicable coupons; it ignores both coupon lists and the position and
 * always shows the same string resource.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.refresh

import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.BaseViewHolder
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.utility.UiUtils

class CouponInValidHeaderViewHolderRefresh(itemView: View) : BaseViewHolder(itemView) {
    val inValidListHeader: TextView = itemView.findViewById(R.id.coupon_list_header_tv)

    override fun setData(validCouponList: List<Coupon>?, invalidCouponList: List<Coupon>?, pos: Int) {
        inValidListHeader.text = UiUtils.getString(R.string.not_applicable_coupon_header_refresh);
    }

}
