/*
 * Pairs an untyped payload with its row type: 0 for a section header, 1 for a brand row.
 */
package com.vallelia.ajio.home.category.revamp

class LuxBrandData(val data: Any?, val type: Int) {

	companion object {
		const val VIEW_SECTION = 0
		const val VIEW_BRAND = 1
	}
}
