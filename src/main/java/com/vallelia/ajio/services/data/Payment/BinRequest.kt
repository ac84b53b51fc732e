package com.vallelia.ajio.services.data.Payment

/**
 * Asks the payment engine about a card from its first digits (BIN), for the tenant and token the
 * repository fills in before sending.
 */
data class BinRequest(
    var binNumber: String? = null,
    var accessToken: String? = null,
    var tenant: Tenant? = null
)
