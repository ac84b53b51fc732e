package com.vallelia.ajio.services.data.fleek.explore_brands

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.UUID

/**
 * One card of an explore-brands component: its heading, media and hotspots, the brand (resource
 * owner) it shows and the resources listed under it. Like [Component], each new instance gets a
 * random uuid that the screens use to tell the visible card apart; copy() keeps it.
 */
data class Subcomponent(
    var id: String? = null,
    var heading: String? = null,
    var subHeading: String? = null,
    var media: Media? = null,
    var hotspots: List<Hotspot>? = null,
    var resourceOwner: ResourceOwner? = null,
    var resources: SnapshotStateList<Resource>? = null,
    var isGaFiredInCurrentSession: Boolean = false,
    var uuid: String = UUID.randomUUID().toString()
)
