/*
 * Holds an image's URL, format, type, alt text and gallery index, each defaulting to null.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

data class Image(
	var altText: String? = null,
	var format: String? = null,
	var galleryIndex: Int? = null,
	var imageType: String? = null,
	var url: String? = null
)
