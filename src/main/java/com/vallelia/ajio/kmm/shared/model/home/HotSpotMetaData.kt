/*
 * Serializable holder for an optional event string and optional hotspot metadata id.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

/**
 * Both properties default to null, so either key may be missing when decoding.
 */
@Serializable
data class HotSpotMetaData(     var event: String? = null, var hotspotMetadataId: Int? = null
)
{
}
