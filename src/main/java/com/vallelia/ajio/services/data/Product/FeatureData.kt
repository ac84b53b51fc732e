package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** One feature of a product's description (fabric, fit, wash care ...) with its values. */
data class FeatureData(
    var code: String? = null,
    var name: String? = null,
    var value: String? = null,
    var comparable: Boolean? = null,
    var range: Boolean? = null,
    var featureValues: List<FeatureValue>? = null
) : Serializable
