/*
 * Holds the row between the valid and invalid coupon sections; binding ignores both lists and the
 * position.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import com.vallelia.ajio.services.data.Cart.Coupon

class CouponSeparatorViewHolderRefresh(itemView: View?) : BaseViewHolder(itemView) {
    override fun setData(validCouponList: List<Coupon>?, invalidCouponList: List<Coupon>?, pos: Int) {
    }
}
