package com.vallelia.ajio.services.data.Payment

/**
 * Asks the payment engine for a transaction's status; the repository fills in the tenant, token
 * and checksum before sending.
 */
data class TransactionStatusRequest(
    var accessToken: String? = null,
    var requestChecksum: String? = null,
    var tenant: Tenant? = null,
    var tenantTransactionId: String? = null
)
