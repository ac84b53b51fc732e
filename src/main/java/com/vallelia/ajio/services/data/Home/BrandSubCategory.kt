package com.vallelia.ajio.services.data.Home

import java.io.Serializable

/**
 * A brand row of the Luxe brand lists: the brand's name and the image shown for it.
 */
data class BrandSubCategory(
    var name: String? = null,
    var activeImageUrl: String? = null
) : Serializable
