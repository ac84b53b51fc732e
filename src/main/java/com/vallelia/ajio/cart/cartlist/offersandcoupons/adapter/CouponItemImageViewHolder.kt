/*
 * Shows one coupon product image: setData turns the possibly-null URI into a full image URL
 * through UrlHelper and passes it to AjioImageLoader to load into the row's image view.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

class CouponItemImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.coupon_img_view)

    fun setData(imageUri: String?) {
        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(imageUri), imageView)
    }
}
