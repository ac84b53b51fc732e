/*
 * Groups the email, game name, page number and size, plus optional filter, offer ids and
 * authorization, for one coupon-bonanza query.
 */
package com.vallelia.ajio.kmm.shared.bonanza.model

data class CouponBonanzaInfoRequest(
    val email: String,
    val filter: String? = null,
    val pageNumber: Int,
    val pageSize: String,
    val gameName: String,
    val offerIds: String? = null,
    val authorization: String? = null
)
