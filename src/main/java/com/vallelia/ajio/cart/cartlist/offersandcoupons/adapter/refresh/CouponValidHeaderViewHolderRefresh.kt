/*
 * Sets this header row's text to the coupon_applicable_refresh string resource. It takes the same
 * setData arguments as the other coupon rows but ignores all three.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.refresh

import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.BaseViewHolder
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.utility.UiUtils

class CouponValidHeaderViewHolderRefresh(itemView: View) :
    BaseViewHolder(itemView) {

    val validListHeader = itemView.findViewById<TextView>(R.id.coupon_list_header_tv)

    override fun setData(
        validCouponList: List<Coupon>?,
        invalidCouponList: List<Coupon>?,
        pos: Int
    ) {
        // The text comes from resources alone, so every bind gives the same header whatever lists
        // or position are passed.
        validListHeader.text = UiUtils.getString(R.string.coupon_applicable_refresh)
    }
}
