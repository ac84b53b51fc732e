/*
 * Binds one tile in the list of products similar to an out-of-stock entry. The image comes from
 * the similar product. The click listener is built again on each bind with the parent entry, the
 * tile's position and the similar product, so a tap refers to the current bind.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.ProductSimilar
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.MultiClickListener2

/**
 * One product similar to an out-of-stock bag entry: its image; a tap reports the similar item and
 * opens its half product page (MultiClickListener2, kind 0).
 */
class CartInventoryOOSSimilarProductHolder(
    view: View,
    val onCartClickListener: OnCartClickListener?
) : RecyclerView.ViewHolder(view) {

    private val productImv: ImageView? = view.findViewById(R.id.row_cart_product_imv_product)

    fun setData(entry: CartEntry, similar: ProductSimilar, position: Int) {
        val imageUrl = similar.imageURL
        // An empty image url shows the placeholder drawable instead of loading.
        if (!TextUtils.isEmpty(imageUrl) && productImv != null) {
            AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImv)
        } else {
            productImv?.setImageResource(R.drawable.item_dummy_noimg)
        }
        // The listener receives the holder, the parent entry, the position, the similar product
        // and the kind 0.
        itemView.setOnClickListener(MultiClickListener2(this, entry, position, similar, 0))
    }
}
