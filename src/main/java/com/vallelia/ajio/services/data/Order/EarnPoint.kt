package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/**
 * The AJIO cash a cart or order earns: the eligible amount, the programme's status (code 2 hides
 * the earn row) and the extra key/value params (wallet info text, minimum earn threshold).
 */
data class EarnPoint(
    var eligibleEarnAmount: Double? = null,
    var status: Status? = null,
    var extraResponseParams: List<ExtraResponseParams>? = null
) : Serializable {

    data class Status(
        var statusCode: Int = 0,
        var messageText: String? = null
    ) : Serializable
}
