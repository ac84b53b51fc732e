package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/** The status the server returns with a points (burn) answer: its code and message. */
data class Status(
    var statusCode: Int? = null,
    var messageDescription: String? = null,
    var errorCode: String? = null
) : Serializable
