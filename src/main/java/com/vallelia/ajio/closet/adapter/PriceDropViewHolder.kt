/*
 * Binds one product image row. The image view is looked up once at construction, and each bind
 * makes it visible and loads an image from a URL built from the given string.
 */
package com.vallelia.ajio.closet.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

class PriceDropViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val productImage: ImageView = itemView.findViewById(R.id.iv_merge_oos_product)

    internal fun bind(url: String) {
        // Forced visible on every bind, so a recycled row shows the image whatever visibility it
        // had before.
        productImage.visibility = View.VISIBLE
        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(url), productImage)
    }
}
