/*
 * Serializable, mutable pair of optional float resolution height and width, null when not
 * provided.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class BaseValue(
        var resolutionHeight: Float? = null,
        var resolutionWidth: Float? = null
)
