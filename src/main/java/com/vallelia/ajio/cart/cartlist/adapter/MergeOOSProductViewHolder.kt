/*
 * Binds one row image for a cart entry, loading the product's order-confirm image through the app
 * image loader or clearing the image when the product has none.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

class MergeOOSProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var itemImage: ImageView = itemView.findViewById(R.id.iv_merge_oos_product)

    fun setProductData(cartEntry: CartEntry?) {
        itemImage.visibility = View.VISIBLE
        // Screen readers skip this image.
        itemImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        if (cartEntry?.product?.orderConfirmImage != null) {
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(cartEntry.product.orderConfirmImage?.url), itemImage)
        } else {
            // Clearing is needed because holders are recycled; without it the image of a
            // previously bound entry would stay visible.
            itemImage.setImageDrawable(null)
        }
    }
}
