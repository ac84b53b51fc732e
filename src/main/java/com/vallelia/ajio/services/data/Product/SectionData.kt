/*
 * Mutable serializable holder of a nullable title and a FeatureData list, both null until
 * assigned.
 */
package com.vallelia.ajio.services.data.Product

import java.io.Serializable

class SectionData : Serializable {
    var title: String? = null
    var featureData: List<FeatureData>? = null
}
