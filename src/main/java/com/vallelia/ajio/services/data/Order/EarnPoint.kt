package com.vallelia.ajio.services.data.Order

import com.vallelia.ajio.services.data.Cart.CartEarnPointData
import java.io.Serializable

/**
 * The AJIO cash a cart or order earns: the eligible amount, the programme's status (code 2 hides
 * the earn row), the extra key/value params (wallet info text, minimum earn threshold) and the
 * page that tells more of it.
 */
data class EarnPoint(
    var eligibleEarnAmount: Double? = null,
    var status: Status? = null,
    var extraResponseParams: List<ExtraResponseParams>? = null,
    var knowMore: CartEarnPointData.KnowMore? = null
) : Serializable {

    data class Status(
        var statusCode: Int = 0,
        var messageText: String? = null
    ) : Serializable
}
