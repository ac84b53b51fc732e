/*
 * Read-only price pair; both fields default to null when absent.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class PriceWithTaxes(
    val displayformattedValue: String? = null,
    val value: Double? = null
)
