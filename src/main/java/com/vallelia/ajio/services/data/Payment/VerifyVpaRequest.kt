package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * Asks the payment engine to verify a UPI id (VPA), for the tenant with its access token.
 */
data class VerifyVpaRequest(
    var vpa: String? = null,
    var tenant: Tenant? = null,
    var accessToken: String? = null
) : Serializable
