package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * Asks the payment engine for a transaction's status: the tenant's transaction id, the tenant,
 * and the access token and checksum the call is signed with.
 */
data class TransactionStatusRequest(
    var tenantTransactionId: String? = null,
    var tenant: Tenant? = null,
    var accessToken: String? = null,
    var requestChecksum: String? = null
) : Serializable
