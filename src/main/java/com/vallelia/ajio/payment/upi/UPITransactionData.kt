/*
 * Pairs a nullable pay-now response with optional UPI text; both fields are mutable.
 */
package com.vallelia.ajio.payment.upi

import com.vallelia.ajio.services.data.Payment.PayNowResponse

data class UPITransactionData(var payNowResp: PayNowResponse? = null,
                              var upiText: String? = null)
