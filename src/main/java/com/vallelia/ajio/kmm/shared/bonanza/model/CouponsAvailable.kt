/*
 * Holds one page of coupons along with filters and paging counts, for kotlinx.serialization.
 */
package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null instead of
 * failing.
 */
@Serializable
data class CouponsAvailable(
    var filters: List<Filters>? = null,
    var pageNumber: Int? = null,
    var pageSize: Int? = null,
    var responseBody: List<Coupon>? = null,
    var totalPages: Int? = null,
    var totalSize: Int? = null
)
