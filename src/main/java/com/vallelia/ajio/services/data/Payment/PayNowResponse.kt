package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The engine's answer to pay now: the transaction, or an error, or (isHtml) a page to show, whose
 * markup is in html.
 */
data class PayNowResponse(
    var transactionId: String? = null,
    var transactionStatus: String? = null,
    var transactionInformation: TransactionInformation? = null,
    var displayMessage: String? = null,
    var MD: String? = null,
    var error: Error? = null,
    var isHtml: Boolean? = null,
    var html: String? = null
) : Serializable
