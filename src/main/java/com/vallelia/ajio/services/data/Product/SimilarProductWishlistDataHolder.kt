package com.vallelia.ajio.services.data.Product

/**
 * The wishlist change of one product in the details page's similar-products rail: the rail's
 * position of the product (-1 when unknown) and whether it was added or removed, so that just
 * that card is redrawn.
 */
data class SimilarProductWishlistDataHolder(
    val viewHolderPos: Int,
    val productWishlistState: ProductWishlistState
)
