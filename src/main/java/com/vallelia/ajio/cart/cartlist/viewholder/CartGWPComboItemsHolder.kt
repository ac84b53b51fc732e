/*
 * Binds one product of a gift combo into its row; both views are looked up as nullable, so a
 * layout without either id skips that part instead of failing.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.GiftProducts
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * One product of a gift-with-purchase combo in the bag (CartGWPComboAdapter): its picture and name.
 */
class CartGWPComboItemsHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val productImv: ImageView? = view.findViewById(R.id.productImg)
    private val nameTv: TextView? = view.findViewById(R.id.tv_title)

    fun setData(product: GiftProducts.AssociatedProduct) {
        nameTv?.text = product.name
        // The image is requested only when the row has an image view to load into.
        productImv?.let { AjioImageLoader.getInstance().loadOrderImage(product.imageUrl, it) }
    }
}
