package com.vallelia.ajio.services.data.Home

import java.io.Serializable

/**
 * The brands of a catalogue (e.g. the Luxe brands page): each brand's code, name and link, as the
 * catalogue service sends them.
 */
data class BrandCategoryData(
    var brands: List<Brand>? = null
) : Serializable {

    data class Brand(
        var code: String? = null,
        var name: String? = null,
        var url: String? = null
    ) : Serializable
}
