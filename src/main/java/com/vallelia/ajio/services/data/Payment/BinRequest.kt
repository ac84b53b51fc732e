package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * Asks the payment engine about a card by its first digits (the BIN), for the tenant with its
 * access token.
 */
data class BinRequest(
    var binNumber: String? = null,
    var tenant: Tenant? = null,
    var accessToken: String? = null
) : Serializable
