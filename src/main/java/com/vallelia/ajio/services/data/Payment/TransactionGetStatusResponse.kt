package com.vallelia.ajio.services.data.Payment

/**
 * Every field defaults to null, so readers must null-check each one.
 */
data class TransactionGetStatusResponse(
    var error: Error? = null,
    var transactionStatus: String? = null,
    var transactionInformation: TransactionInformation? = null
)
