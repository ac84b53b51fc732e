/*
 * Shows only the first image of an excluded product in a list row; when the product or its image
 * list is null or empty, nothing is loaded and the view keeps whatever it showed before.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.ExcludedProduct
import com.vallelia.ajio.utility.glide.AjioImageLoader

class WalletExcludedProductsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val productImage: ImageView

    init {
        productImage = view.findViewById(R.id.id_wallet_product_image)
    }

    fun setExcludedProductList(excludedProduct: ExcludedProduct?) {
        if (excludedProduct?.images != null && !excludedProduct.images.isNullOrEmpty()) {
            AjioImageLoader.getInstance().loadSrcImage(excludedProduct?.images?.get(0)?.url, productImage)
        }
    }
}
