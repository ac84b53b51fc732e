/*
 * Groups a code, two messages and a CanceledRefundDetailsData payload, each field null by default.
 */
package com.vallelia.ajio.services.data.Order

data class CancelledRefundDetails(
    var code: Int? = null,
    var message: String? = null,
    var canceledRefundMessage: String? = null,
    var data: CanceledRefundDetailsData? = null
)
