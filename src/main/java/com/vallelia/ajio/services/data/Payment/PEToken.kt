package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * What a saved card's payment-engine token holds: the tenant, the customer and the access token
 * and checksum its calls are signed with.
 */
data class PEToken(
    var tenant: Tenant? = null,
    var customer: Customer? = null,
    var accessToken: String? = null,
    var requestChecksum: String? = null
) : Serializable
