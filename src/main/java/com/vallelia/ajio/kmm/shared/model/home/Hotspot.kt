/*
 * Declares a serializable hotspot record holding size, position, URL, query and metadata fields,
 * plus two string constants.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

const val HOTSPOTS_TYPE_HOTSPOT = "HOTSPOT"
const val HOTSPOTS_TYPE_VIDEO = "VIDEO"

/**
 * Every property defaults to null, so kotlinx.serialization treats each as optional and decodes a
 * missing key as null.
 */
@Serializable
data class Hotspot(
    var type: String? = null,
    var height: Double? = null,
    var hotspotUrl: String? = null,
    var width: Double? = null,
    var x: Double? = null,
    var y: Double? = null,
    var query: String? = null,
    var metadata: HotSpotMetaData? = null,
)
