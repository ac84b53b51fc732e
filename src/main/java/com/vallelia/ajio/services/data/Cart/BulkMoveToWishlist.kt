package com.vallelia.ajio.services.data.Cart

/**
 * The body of the bulk move of bag products to the wishlist.
 */
data class BulkMoveToWishlist(
    var optionsCodes: List<OptionsCode>? = null,
    var tenantId: String? = null
)
