package com.vallelia.ajio.services.data.Payment

import com.drarorel.ril.core.network.model.DataError

/**
 * Every field defaults to null, so readers must null-check each one.
 */
data class TransactionGetStatusResponse(
    var error: Error? = null,
    var transactionStatus: String? = null,
    var transactionInformation: TransactionInformation? = null,
    /** The server's error list, when the answer failed. */
    var errors: List<DataError.ErrorMessage>? = null
)
