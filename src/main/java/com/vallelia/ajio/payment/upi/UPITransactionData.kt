package com.vallelia.ajio.payment.upi

import payment.ril.com.model.PayNowResponse

/**
 * Both fields default to null, so either may be unset when read.
 */
data class UPITransactionData(var payNowResp: PayNowResponse? = null,
                              var upiText: String? = null)
