package com.vallelia.ajio.services.data.Payment

/**
 * Asks the payment engine to check a UPI id (VPA); the repository fills in the tenant and token.
 */
data class VerifyVpaRequest(
    var vpa: String? = null,
    var accessToken: String? = null,
    var tenant: Tenant? = null
)
