/*
 * Wraps a nullable list of RefundDetails entries, null until set.
 */
package com.vallelia.ajio.services.data.Order

data class CanceledRefundDetailsData(
    var refundsDetail: List<RefundDetails>? = null
)
