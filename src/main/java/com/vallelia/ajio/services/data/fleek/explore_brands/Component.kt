/*
 * Holds one section of the explore-brands page in mutable, nullable fields, with a
 * Compose-observable subcomponent list and a per-instance id.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.UUID

/**
 * Each instance built without a uuid argument gets a fresh random one, so separately built but
 * otherwise identical components are not equal.
 */
data class Component(
    var contentType: String? = null,
    var cta: Cta? = null,
    var heading: String? = null,
    var metaData: MetaData? = null,
    var metadata: MetaData? = null,
    var style: Style? = null,
    var subHeading: String? = null,
    var subcomponents: SnapshotStateList<Subcomponent>? = null,
    var template: String? = null,
    var type: String? = null,
    var isGaFiredInCurrentSession : Boolean = false,
    var uuid: String = UUID.randomUUID().toString()
)
