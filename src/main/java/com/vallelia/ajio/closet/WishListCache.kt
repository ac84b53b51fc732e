/*
 * Keeps the last loaded wishlist in memory, replaceable only via updateWishList; wishListState
 * starts true, so hasWishListChanged reports a change until set otherwise.
 */
package com.vallelia.ajio.closet

import com.vallelia.ajio.services.data.Product.ProductsList

object WishListCache {
    var wishList: ProductsList? = null
        private set
    private var wishListState: Boolean = true
    var fullScreenWishListShouldLoadState: Boolean = true
    fun hasWishListChanged() = wishListState

    fun setWishListState(state: Boolean) {
        wishListState = state
    }

    fun updateWishList(item: ProductsList?) {
        wishList = item
    }

}
