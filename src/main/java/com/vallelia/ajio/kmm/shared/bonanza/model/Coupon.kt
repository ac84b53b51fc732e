package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

/**
 * A coupon of the bonanza as the service sends it (on offer or unlocked); the screens show it as
 * an ICoupon. Every field defaults to null.
 */
@Serializable
data class Coupon(
    var id: Long? = null,
    var offerId: String? = null,
    var couponValue: CouponValue? = null,
    var isRedeemed: Boolean? = null,
    var serialNumberId: String? = null
)
