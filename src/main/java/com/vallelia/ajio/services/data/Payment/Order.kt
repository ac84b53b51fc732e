package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The order a payment is for: its id, amount and what is left to pay.
 */
data class Order(
    var amount: Float = 0f,
    var netPayableAmount: Float = 0f,
    var orderId: String? = null
) : Serializable
