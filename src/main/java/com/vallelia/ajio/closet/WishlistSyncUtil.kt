package com.vallelia.ajio.closet

/**
 * The colour groups (closet keys) of the products in the user's wishlist, kept in memory so that
 * lists and the details page can show a product as wishlisted without asking the server. Adding to
 * and removing from the wishlist update the set; [syncClosetProducts] refills it from the cached
 * wishlist when the user is signed in, and empties it otherwise.
 */
object WishlistSyncUtil {

    private val closetProducts: MutableSet<String?> = HashSet()

    @JvmStatic
    fun getClosetProducts(): MutableSet<String?> = closetProducts

    @JvmStatic
    fun syncClosetProducts(isUserOnline: Boolean) {
        closetProducts.clear()
        if (!isUserOnline) {
            return
        }
        WishListCache.wishList?.products?.forEach { product ->
            closetProducts.add(product.fnlColorVariantData?.colorGroup ?: product.code)
        }
    }
}
