package com.vallelia.ajio.services.data.Product

/** What happened to a product's place in the wishlist. */
enum class ProductWishlistState {
    ADDED,
    REMOVED
}
