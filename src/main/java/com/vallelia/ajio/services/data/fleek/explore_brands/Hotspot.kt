/*
 * Pairs a box given by x, y, width and height with a link URL, query and page type; every field
 * defaults to null.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

data class Hotspot(
	var height: Double? = null,
	var hotspotUrl: String? = null,
	var metaData: MetaData? = null,
	var pageType: String? = null,
	var query: String? = null,
	var type: String? = null,
	var width: Double? = null,
	var x: Double? = null,
	var y: Double? = null
)
