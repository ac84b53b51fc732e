/*
 * Single callback that asks its implementer to load the wishlist for the cart.
 */
package com.vallelia.ajio.cart.cartlist

interface WishlistCartCallback {
    fun loadWishListForCart(showUI: Boolean)
}
