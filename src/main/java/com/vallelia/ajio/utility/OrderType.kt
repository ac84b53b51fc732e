/*
 * Order-type string constants, kept in a companion object so callers use them as
 * OrderType.EXCHANGE.
 */
package com.vallelia.ajio.utility

class OrderType {
    companion object {
        const val FORWARD = "FORWARD"
        const val EXCHANGE = "EXCHANGE"
        const val EXCHANGE_RTO = "RTO"
        const val EXCHANGE_RETURN = "Exchange Return"
    }
}
