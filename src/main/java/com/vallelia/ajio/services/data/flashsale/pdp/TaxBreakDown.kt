/*
 * Pairs an optional key string with an optional Value amount.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class TaxBreakDown(

		val key: String? = null,
		val value: Value? = null
)
