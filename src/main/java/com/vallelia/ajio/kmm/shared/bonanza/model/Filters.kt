package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

/** One filter of the coupons on offer: its key and its values; the screens show it as an IFilter. */
@Serializable
data class Filters(
    var couponAttributeValues: List<CouponAttributeValues>? = null,
    var key: String? = null
)
