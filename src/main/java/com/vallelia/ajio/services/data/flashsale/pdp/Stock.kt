/*
 * Holds an optional stock count and an optional status string, each defaulting to null.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class Stock(

		val stockLevel: Int? = null,
		val stockLevelStatus: String? = null
)
