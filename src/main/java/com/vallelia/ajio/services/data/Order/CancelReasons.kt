package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/** The reasons a user can pick from to cancel an order item, as the order service lists them. */
data class CancelReasons(
    var reasons: List<String>? = null
) : Serializable
