/*
 * Serializable holder for the available coupons, the user's own coupon list and a points balance;
 * every field starts as null.
 */
package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponBonanzaInfo(
    var couponsAvailable: CouponsAvailable? = null,
    var myCoupons: MutableList<Coupon>? = null,
    var pointsBalance: PointsBalance? = null
)
