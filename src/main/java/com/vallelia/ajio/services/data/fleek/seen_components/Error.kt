/*
 * Holds one error's type, message and reason; each may be null.
 */
package com.vallelia.ajio.services.data.fleek.seen_components

data class Error(

	var type: String? = null,

	var message: String? = null,

	var reason: String? = null

)
