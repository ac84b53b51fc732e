package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * The product's "spotlight": a few attributes shown over one picture of the details page's gallery
 * (the picture at [imageToDisplay]), and whether the user has seen it (its view event goes once).
 */
class SpotLight : Serializable {
    var imageToDisplay: Int? = null
    var spotLightAttributes: MutableList<SpotLightAttribute>? = null
    var isProductSpotLightShown: Boolean = false
}
