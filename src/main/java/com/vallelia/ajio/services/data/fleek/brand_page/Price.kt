/*
 * Three optional integer price figures, where null means the value was absent rather than zero.
 */
package com.vallelia.ajio.services.data.fleek.brand_page

data class Price(
	var basePrice: Int? = null,
	var listPrice: Int? = null,
	var offerPrice: Int? = null
)
