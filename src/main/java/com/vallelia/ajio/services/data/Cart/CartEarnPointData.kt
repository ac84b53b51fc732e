package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

/**
 * What the bag earns in AJIO points: the amount this order earns, or how much more to buy to earn,
 * and where to read more about it.
 */
data class CartEarnPointData(
    var eligibleEarnAmount: Float = 0f,
    var additionalPurchaseAmount: Float = 0f,
    var knowMore: KnowMore = KnowMore()
) : Serializable {

    data class KnowMore(
        var text: String? = null,
        var url: String? = null
    ) : Serializable
}
