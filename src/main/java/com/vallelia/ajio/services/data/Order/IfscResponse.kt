package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/**
 * The bank branch of an IFSC code (for refunds by bank transfer), or the error message when the
 * code is not known.
 */
data class IfscResponse(
    var ifsc: String? = null,
    var bank: String? = null,
    var branch: String? = null,
    var city: String? = null,
    var state: String? = null,
    var errorMessage: String? = null
) : Serializable
