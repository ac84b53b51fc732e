/*
 * Adapter that shows one row per string in imageUri, using coupon_item_image_layout for each
 * holder. At bind time it hands the string at that position to CouponItemImageViewHolder.setData.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R

import unnamed.StringHelper

class CouponItemImageAdapter(val imageUri: List<String>?) : RecyclerView.Adapter<CouponItemImageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponItemImageViewHolder {
        val itemView =
            StringHelper.inflate(parent, R.layout.coupon_item_image_layout, parent, false)
        return CouponItemImageViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no holder is ever bound.
        return imageUri?.size ?: 0
    }

    override fun onBindViewHolder(holder: CouponItemImageViewHolder, position: Int) {
        imageUri?.let {
            holder.setData(it.get(position))
        }
    }

}
