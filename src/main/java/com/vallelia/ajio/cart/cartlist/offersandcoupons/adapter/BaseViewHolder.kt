/*
 * Common base for coupon list rows, so the adapter can bind any row with both coupon lists and its
 * position.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.services.data.Cart.Coupon

abstract class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    abstract fun setData(validCouponList: List<Coupon>?, inValidCouponList: List<Coupon>?, position: Int)
}
