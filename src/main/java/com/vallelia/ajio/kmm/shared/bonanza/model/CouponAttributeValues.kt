/*
 * Serializable holder for an optional selected flag and an optional string value, both defaulting
 * to null.
 */
package com.vallelia.ajio.kmm.shared.bonanza.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponAttributeValues(
	var selected: Boolean? = null,
	var value: String? = null
)
