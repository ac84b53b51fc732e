/*
 * Adapter that binds each image URI string through CouponItemImageViewHolder using the refresh
 * image layout. A null list counts as zero items, so binding is never reached for it.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.refresh

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.CouponItemImageViewHolder

import unnamed.StringHelper

class CouponItemImageAdapterRefresh(val imageUri: List<String>?) : RecyclerView.Adapter<CouponItemImageViewHolder>() {

    override fun getItemCount(): Int {
        return imageUri?.size ?: 0
    }

    override fun onBindViewHolder(holder: CouponItemImageViewHolder, position: Int) {
        imageUri?.let { holder.setData(it[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemImageViewHolder {
        // The view is inflated without attaching it to parent, as RecyclerView requires.
        val view = StringHelper.inflate(parent, R.layout.coupon_item_image_layout_refresh, parent, false)
        return CouponItemImageViewHolder(view)
    }
}
