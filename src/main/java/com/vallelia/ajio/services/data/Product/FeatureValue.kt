package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** One value of a product feature (FeatureData.featureValues); the first one is what screens show. */
data class FeatureValue(
    var value: String? = null
) : Serializable
