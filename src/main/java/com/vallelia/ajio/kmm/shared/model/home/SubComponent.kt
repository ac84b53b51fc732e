/*
 * Serializable record of an optional image URL with width, height and x, y position; each field is
 * null when absent from the input.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

@Serializable
data class SubComponent(
    var height: Double? = null,
    var imageUrl: String? = null,

    var width: Double? = null,

    var x: Double? = null,

    var y: Double? = null
)
