/*
 * Carries seen items split into post and story lists, both optional and defaulting to null.
 */
package com.vallelia.ajio.services.data.fleek.seen_components

import java.util.ArrayList

data class SeenApiRequestBody(

	var post: ArrayList<FleekSeenComponents>? = null,

	var story: ArrayList<FleekSeenComponents>? = null
)
