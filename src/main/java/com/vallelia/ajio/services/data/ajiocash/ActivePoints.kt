package com.vallelia.ajio.services.data.ajiocash

import java.io.Serializable

/**
 * A wallet ledger entry: a REFUND, ACTIVATION, SPEND or EXPIRY (transactionReason) of an amount.
 * The dates are epoch values.
 */
data class ActivePoints(
    var transactionDescription: String? = null,
    var transactionSubDescription: String? = null,
    var transactionReason: String? = null,
    var amount: Float? = null,
    var imageUrl: String? = null,
    var transactionDate: Long? = null,
    var activationDate: Long? = null,
    var expiryDate: Long? = null,
    var isExpired: Boolean? = null,
    /** The entry's id in the ledger; the paged lists match rows by it. */
    var itemId: String? = null
) : Serializable
