package com.vallelia.ajio.services.data.Cart

/**
 * One product moved from the bag to the wishlist: its code and the store it comes from.
 */
data class OptionsCode(
    var optionCode: String? = null,
    var storeId: String? = null
)
