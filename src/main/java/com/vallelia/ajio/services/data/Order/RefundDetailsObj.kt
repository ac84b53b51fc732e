/*
 * Groups a mop value, a quantity and an amount, each nullable and null by default.
 */
package com.vallelia.ajio.services.data.Order

data class RefundDetailsObj(
        var mop: String? = null,
        var qty: Int? = null,
        var amount: Double? = null
)
