package com.vallelia.ajio.services.data.ajiocash

import java.io.Serializable

/**
 * A wallet credit not yet usable: points of an order that become active some days after delivery.
 * orderItemStatus is the order item's state (PLACED, DELIVERED, USER_CANCELLED,
 * BUSINESS_CANCELLED, EXCHANGED, RETURNED); the dates are epoch values.
 */
data class PendingPoints(
    var transactionDescription: String? = null,
    var transactionSubDescription: String? = null,
    var amount: Float? = null,
    var imageUrl: String? = null,
    var orderItemStatus: String? = null,
    var orderedDate: Long? = null,
    var deliveredDate: Long? = null,
    var cancelledDate: Long? = null,
    var activateOn: Long? = null,
    var itemId: String? = null
) : Serializable
