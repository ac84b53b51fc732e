/*
 * Separator row in the coupon list: it binds no data, so setData leaves the row exactly as
 * inflated.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.refresh

import android.view.View

import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.BaseViewHolder
import com.vallelia.ajio.services.data.Cart.Coupon

class CouponSeparatorViewHolderRefresh(view: View) : BaseViewHolder(view) {
    override fun setData(validCouponList: List<Coupon>?, invalidCouponList: List<Coupon>?, pos: Int) {
    }
}
