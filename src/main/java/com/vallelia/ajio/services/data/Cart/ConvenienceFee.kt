package com.vallelia.ajio.services.data.Cart

import com.vallelia.ajio.services.data.Price
import java.io.Serializable

/**
 * The convenience fees the cart carries, by tier: delivery, cash on delivery, return pick-up (rvp)
 * and their total. Each tier gives its amount before and after waivers, and the cohort the user
 * falls in for it, which says whether the fee is charged (see [isFeeCharged]).
 */
data class ConvenienceFee(
    var delivery: ConvenienceFeeTier? = null,
    var cod: ConvenienceFeeTier? = null,
    var rvp: ConvenienceFeeTier? = null,
    var total: ConvenienceFeeTier? = null
) : Serializable

data class ConvenienceFeeTier(
    var amount: Price? = null,
    var netAmount: Price? = null,
    var cohort: String? = null
) : Serializable {
    /** Whether the user is charged this fee: the cohort says so. */
    val isFeeCharged: Boolean
        get() = com.vallelia.ajio.services.data.Cart.isFeeCharged(cohort)
}
