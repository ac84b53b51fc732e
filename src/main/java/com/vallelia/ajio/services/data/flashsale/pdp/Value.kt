/*
 * Has the same two fields as TotalTaxAmount: an optional Double and its formatted string.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class Value(

		val displayformattedValue: String? = null,
		val value: Double? = null
)
