package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** The product facts a size recommendation is asked for with. */
data class ProductUserSizeRecomData(
    var applicationName: String? = null,
    var productCode: String? = null,
    var brandCode: String? = null,
    var brickCode: String? = null,
    var brickName: String? = null,
    var seasonCode: String? = null,
    var styleType: String? = null,
    var fittingType: String? = null,
    var vendorCode: String? = null,
    var segment: String? = null,
    var rating: String? = null
) : Serializable
