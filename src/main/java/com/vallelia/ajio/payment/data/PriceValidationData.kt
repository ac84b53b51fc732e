/*
 * Immutable pairing of a price-calculation request type with the callback that receives its
 * nullable PriceValidation result, compared by value over both.
 */
package com.vallelia.ajio.payment.data

import androidx.compose.runtime.internal.StabilityInferred

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.services.data.Payment.PriceValidation

@StabilityInferred(parameters = 0)
data class PriceValidationData constructor(
    val requestType: CalculatePriceRequestType,
    val priceValidationData: DataCallback<PriceValidation?>
)
