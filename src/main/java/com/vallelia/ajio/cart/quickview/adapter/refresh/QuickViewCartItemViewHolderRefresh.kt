/*
 * Shows one product image in the nested horizontal image list of a quick-view row. The product
 * code, listener and store id are fixed when the holder is created. setData attaches a click
 * handler that reports the code and store id, then asks AjioImageLoader to load the
 * UrlHelper-built image URL into qvImage, together with the alt text and position.
 */
package com.vallelia.ajio.cart.quickview.adapter.refresh

import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

@StabilityInferred(parameters = 0)
class QuickViewCartItemViewHolderRefresh(
    itemView: View,
    val productCode: String?,
    val itemClickListener: QuickViewItemClickListener,
    var sourceStoreId: String?
) : RecyclerView.ViewHolder(itemView) {

    val image: ImageView = itemView.findViewById(R.id.qvImage)

    /**
     * position defaults to 0 and goes straight to the image loader.
     */
    fun setData(prodImage: ProductImage, position: Int = 0) {
        // The click reports the holder's product code and store id, not anything from prodImage,
        // so every image of one product triggers the same callback.
        val onClickListener =
            View.OnClickListener { itemClickListener.onClickQuickViewImage(productCode, sourceStoreId) }
        this.image.setOnClickListener(onClickListener)
        AjioImageLoader.getInstance().loadSrcImage(
            UrlHelper.getInstance().getImageUrl(prodImage.url),
            this.image,
            null,
            prodImage.altText,
            position
        )
    }
}
