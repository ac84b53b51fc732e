package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/**
 * An exchange request of an order that failed: the exchange order's id, when it was requested and
 * the message that says why it failed (both as the server words them).
 */
data class ExchangeRequestFailed(
    var exchangeOrderID: String? = null,
    var returnRequestedOnMessage: String? = null,
    var returnMessage: String? = null
) : Serializable
