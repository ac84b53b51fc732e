package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The cart a payment session was opened for.
 */
data class CartRequest(
    var cartId: String? = null,
    var isCodOrder: Boolean = false,
    var orderType: String? = null
) : Serializable
