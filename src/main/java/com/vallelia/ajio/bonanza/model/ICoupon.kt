package com.vallelia.ajio.bonanza.model

import com.vallelia.ajio.kmm.shared.bonanza.model.CouponValue

/**
 * A coupon as the bonanza screens show it: its offer, the coins it costs (couponValue), whether the
 * user ticked it, and, once unlocked, its serial number and whether it was redeemed.
 */
data class ICoupon(
    var id: Long? = null,
    var offerId: String? = null,
    var couponValue: CouponValue? = null,
    var isSelected: Boolean = false,
    var isRedeemed: Boolean = false,
    private var serialNumberId: String? = null
) {
    fun getSerialNumberId(): String? = serialNumberId
}
