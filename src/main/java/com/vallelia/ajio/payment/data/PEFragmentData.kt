/*
 * Mutable bundle of payment-failure, backend-cart-error and UPI-back flags plus an optional
 * transaction response, defaulting to false and null.
 */
package com.vallelia.ajio.payment.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PEFragmentData constructor(
    var paymentfailedstatus: Boolean = false,
    var transactionResponse: String? = null,
    var backendCartError: Boolean = false,
    var isUpiBackHandle: Boolean = false
)
