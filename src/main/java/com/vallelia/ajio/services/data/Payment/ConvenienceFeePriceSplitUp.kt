/*
 * Groups four optional fee parts, each an AmountData, into one Serializable object; any part not
 * supplied stays null.
 */
package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

data class ConvenienceFeePriceSplitUp(
    var COD: AmountData? = null,
    var RVP: AmountData? = null,
    var delivery: AmountData? = null,
    var total: AmountData? = null
) : Serializable {

    /**
     * Both amounts default to 0.0f, so an unset amount reads the same as a real zero; isFeeCharged
     * stays null unless it is given.
     */
    data class AmountData constructor(
        var amount: Float = 0.0f,
        var netAmount: Float = 0.0f,
        var isFeeCharged: Boolean? = null
    ) :  Serializable  {
        override fun toString(): String {
            return "AmountData(amount=${amount}, netAmount=${netAmount}, isFeeCharged=${isFeeCharged})"
        }
    }
}
