/*
 * Groups failed ids by post, story and brand; any list or entry may be null.
 */
package com.vallelia.ajio.services.data.fleek.seen_components

import java.util.ArrayList

data class FailedIds(

	var post: ArrayList<String?>? = null,

	var story: ArrayList<String?>? = null,

	var brand: ArrayList<String?>? = null
)
