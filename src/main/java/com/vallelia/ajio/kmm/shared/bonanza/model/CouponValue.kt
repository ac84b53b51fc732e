/*
 * Serializable coupon amount and money type, both optional strings defaulting to null.
 */
package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponValue(
    var amount: String? = null,
    var moneyType: String? = null
)
