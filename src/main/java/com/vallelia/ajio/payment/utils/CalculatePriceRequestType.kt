/*
 * Lists the payment request kinds, each built with a string equal to its own name.
 */
package com.vallelia.ajio.payment.utils

enum class CalculatePriceRequestType constructor(value: String) {
    INTENT_UPI("INTENT_UPI"),
    SAVED_UPI("SAVED_UPI"),
    UPI("UPI"),
    ADD_CARD("ADD_CARD"),
    EXISTING_CARD("EXISTING_CARD"),
    NET_BANKING("NET_BANKING"),
    EMI("EMI"),
    WALLET("WALLET"),
    INTERNAL_WALLET("INTERNAL_WALLET"),
    COD("COD")
}
