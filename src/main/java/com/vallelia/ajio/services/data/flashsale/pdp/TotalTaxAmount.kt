/*
 * Carries an optional Double amount beside a separate optional formatted string.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class TotalTaxAmount(

		val displayformattedValue: String? = null,
		val value: Double? = null
)
