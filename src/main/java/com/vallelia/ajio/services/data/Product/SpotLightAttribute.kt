package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** One attribute of a product's spotlight, its name and its value (e.g. "Fabric", "Cotton"). */
data class SpotLightAttribute(
    var attributeName: String? = null,
    var attributeValue: String? = null
) : Serializable
