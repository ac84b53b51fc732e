package com.vallelia.ajio.services.data.Payment

/**
 * The saved-card token the payment engine hands out (kept as JSON and read back): its access
 * token, checksum, tenant and customer.
 */
data class PEToken(
    var accessToken: String? = null,
    var requestChecksum: String? = null,
    var tenant: Tenant? = null,
    var customer: Customer? = null
)
