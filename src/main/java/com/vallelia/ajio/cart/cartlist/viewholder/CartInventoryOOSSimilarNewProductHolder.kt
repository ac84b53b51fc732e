/*
 * Builds the rows for out-of-stock bag entries: setData fills the image, name and size from the
 * entry and sets its three tap listeners again on every bind, so each listener captures the entry
 * and size of the latest bind. Remove and move-to-wishlist first push their analytics event and
 * then call the cart listener, while similar items hand the product to the closet listener. The
 * luxe subclass reuses all of this with the same view ids.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * One out-of-stock entry of the bag: its image, name and size, with "remove" (the delete sheet,
 * marked as out of stock), "move to wishlist" and, outside the remove-all sheet, "similar items".
 */
open class CartInventoryOOSSimilarNewProductHolder(
    view: View,
    private val cartClickListener: OnCartClickListener?,
    private val closetItemClickListener: ClosetItemClickListener?,
    private val fromBottomSheet: Boolean
) : RecyclerView.ViewHolder(view) {

    private val productImv: ImageView? = view.findViewById(R.id.row_cart_product_imv_product)
    private val nameTv: TextView? = view.findViewById(R.id.row_cart_product_tv_name)
    private val sizeTv: TextView? = view.findViewById(R.id.row_cart_product_tv_size)
    private val removeView: View? = view.findViewById(R.id.cart_item_delete)
    private val moveToWishlistView: View? = view.findViewById(R.id.cart_item_movetocloset)
    private val similarView: View? = view.findViewById(R.id.oosSimilarContainer)

    fun setData(entry: CartEntry?) {
        // A null entry returns early and leaves the row as the previous bind left it, listeners
        // included.
        if (entry == null) return
        val imageUrl = UiUtils.getCartImageUrl(entry)
        // Falls back to the placeholder drawable when the url is empty.
        if (!TextUtils.isEmpty(imageUrl) && productImv != null) {
            AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImv)
        } else {
            productImv?.setImageResource(R.drawable.item_dummy_noimg)
        }
        val product = entry.product
        // Example: brand "X" and name "Shirt" show "X - Shirt"; with no brand the name alone
        // shows, and a brand with no name shows "X - ".
        nameTv?.text = if (!TextUtils.isEmpty(product?.brandName)) "${product?.brandName} - ${product?.name ?: ""}" else product?.name
        // The size is the value of the first selected variant qualifier, across all base options,
        // whose name equals the localized size label; if none matches, the size is an empty
        // string.
        val size = product?.baseOptions?.flatMap { it.selected?.variantOptionQualifiers ?: emptyList() }
            ?.firstOrNull { UiUtils.getString(R.string.size_variant_name) == it.name }?.value ?: ""
        sizeTv?.text = size
        removeView?.setOnClickListener {
            cartClickListener?.pushOOSItemRemoveClickEvent("remove")
            cartClickListener?.showDialog(entry, size, 2, true, "oos")
        }
        moveToWishlistView?.setOnClickListener {
            cartClickListener?.pushOOSItemMoveToWishListClickEvent("move to wishlist")
            cartClickListener?.toClosetAndDeleteCartEntry(entry)
        }
        // Hidden inside the remove-all sheet, and also when the entry has no product, since the
        // tap would have nothing to send.
        similarView?.visibility = if (fromBottomSheet || product == null) View.GONE else View.VISIBLE
        similarView?.setOnClickListener { product?.let { closetItemClickListener?.onOOsItemClick(it) } }
    }
}

/** The same row in the luxe layout. */
class CartInventoryOOSSimilarNewProductHolderLuxe(
    view: View,
    cartClickListener: OnCartClickListener?,
    closetItemClickListener: ClosetItemClickListener?,
    fromBottomSheet: Boolean
) : CartInventoryOOSSimilarNewProductHolder(view, cartClickListener, closetItemClickListener, fromBottomSheet)
