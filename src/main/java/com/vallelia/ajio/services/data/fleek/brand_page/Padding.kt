/*
 * Four optional side paddings kept as strings, so nothing here parses units.
 */
package com.vallelia.ajio.services.data.fleek.brand_page

data class Padding(
	var left: String? = null,
	var right: String? = null,
	var bottom: String? = null,
	var top: String? = null
)
