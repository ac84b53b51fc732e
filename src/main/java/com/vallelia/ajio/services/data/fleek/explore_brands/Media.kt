/*
 * Holds a media item's URL, thumbnail, redirection URL, type and metadata; every field is nullable
 * and defaults to null.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

data class Media(
	var metadata: MetaData? = null,
	var redirectionUrl: String? = null,
	var thumbnailUrl: String? = null,
	var type: String? = null,
	var url: String? = null
)
