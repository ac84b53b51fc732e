/*
 * Separator row in the coupon list whose setData leaves the view unchanged, so it only shows its
 * layout.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View

import com.vallelia.ajio.services.data.Cart.Coupon

internal class CouponSeparatorViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun setData(
        validCouponList: List<Coupon>?,
        invalidCouponList: List<Coupon>?,
        pos: Int
    ) {

    }
}
