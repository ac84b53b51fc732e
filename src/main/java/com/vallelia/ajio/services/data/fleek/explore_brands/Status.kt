package com.vallelia.ajio.services.data.fleek.explore_brands

/** The status the server returns with the page: its code and message. */
data class Status(
    var statusCode: Int? = null,
    var messageDescription: String? = null,
    var errorCode: String? = null
)
