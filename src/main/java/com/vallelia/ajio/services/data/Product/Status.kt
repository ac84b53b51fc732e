package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * The status the server returns with a delivery-date (EDD) answer: code 0 is success, 1 an error
 * the checkout screens report with its description.
 */
data class Status(
    var statusCode: Int? = null,
    var messageDescription: String? = null,
    var errorCode: String? = null
) : Serializable
