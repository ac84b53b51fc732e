/*
 * Loads one product image into its list cell from the image path handed to setData.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var productImage: AjioImageView = view.findViewById(R.id.imvProduct)

    fun setData(image: String?) {
        // Null or empty paths skip loading, so a recycled holder keeps showing its previous image.
        if (!TextUtils.isEmpty(image)) {
            // UrlHelper turns the path into a full image URL first.
            AjioImageLoader.getInstance().loadOrderImage(
                UrlHelper.getInstance().getImageUrl(image),
                productImage
            )
        }
    }
}
