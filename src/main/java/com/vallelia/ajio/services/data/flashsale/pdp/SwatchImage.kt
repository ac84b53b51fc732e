/*
 * Wraps one optional image URL, which toString prints as SwatchImage(url=...).
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class SwatchImage(

		val url: String? = null
) {

	override fun toString(): String {
		return "SwatchImage(url=$url)"
	}
}
