package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/**
 * The refund of one cancelled product (CanceledRefundDetailsData.refundsDetail): who cancelled it
 * (USER_CANCELLATION / BUSINESS_CANCELLATION), when, the message shown and one row per refund mode.
 */
data class RefundDetails(
    var productCode: String? = null,
    var cancellationType: String? = null,
    var canceledRefundMessage: String? = null,
    var canceledTimestamp: String? = null,
    var cancelReqTimestamp: String? = null,
    var totalRefund: Double? = null,
    var refundDetailsObj: List<RefundDetailsObj>? = null
) : Serializable
