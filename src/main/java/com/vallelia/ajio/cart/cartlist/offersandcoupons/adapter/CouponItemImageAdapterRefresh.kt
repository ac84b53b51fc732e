/*
 * Feeds the horizontal product-image strip inside an inapplicable coupon row, binding one
 * possibly-null image URI per position through CouponItemImageViewHolder. A null list gives a
 * count of zero, so no rows are bound.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R

class CouponItemImageAdapterRefresh(private val imageUris: List<String?>?) : RecyclerView.Adapter<CouponItemImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_item_image_layout_refresh, parent, false)
        return CouponItemImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: CouponItemImageViewHolder, position: Int) {
        if (imageUris != null) {
            // A null entry, from a product code with no known image, is still passed on and bound.
            holder.setData(imageUris[position])
        }
    }

    override fun getItemCount(): Int {
        return if (imageUris != null) {
            imageUris.size
        } else {
            0
        }
    }

}
