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
) : Serializable {
    /** Whether the exchange failed because the parcel came back to origin (RTO), with the message
     * shown for it. */
    var isExchangeRTO: Boolean? = null
    var exchangeRTOMessage: String? = null
}
