package com.vallelia.ajio.services.data.Product

/** Where a wishlist (closet) action on the product page came from, so its answer updates that list. */
enum class PDPClosetActionIdentifier {
    DEFAULT,
    FROM_SIMILAR,
    FROM_SIMILAR_STL
}
