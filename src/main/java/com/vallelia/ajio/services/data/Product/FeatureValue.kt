package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** One value of a product feature (e.g. the size format "UK"). */
data class FeatureValue(
    var value: String? = null
) : Serializable
