/*
 * Holds a status, the failed ids by kind and a list of errors, all nullable.
 */
package com.vallelia.ajio.services.data.fleek.seen_components

import java.util.ArrayList

data class SeenApiModel(

	var status: String? = null,

	var failedIds: FailedIds? = null,

	var errors: ArrayList<Error?>? = null
)
