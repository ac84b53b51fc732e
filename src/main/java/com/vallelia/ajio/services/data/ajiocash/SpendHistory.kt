package com.vallelia.ajio.services.data.ajiocash

import java.io.Serializable

/** A spend from the wallet on an order: its cash and points parts, the order text and the date. */
data class SpendHistory(
    var description: String? = null,
    var spendCash: Float? = null,
    var spendPoints: Float? = null,
    var debitedDate: Long? = null,
    var orderId: String? = null
) : Serializable
