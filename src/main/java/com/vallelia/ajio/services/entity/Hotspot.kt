/*
 * Holds a hotspot's x and y position, width, height, target URL and type, each optional and
 * defaulting to null.
 */
package com.vallelia.ajio.services.entity

data class Hotspot(
    val height: Double? = null,
    val hotspotUrl: String? = null,
    val type: String? = null,
    val width: Double? = null,
    val x: Double? = null,
    val y: Double? = null
)
