package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * What the size recommendation service needs to know of a product's size guide: the guide's
 * application, the product's brick, brand, fit, style and vendor, and the gender it is cut for.
 */
data class ProductSizeGuideData(
    var applicationName: String? = null,
    var brickCode: String? = null,
    var brandCode: String? = null,
    var fittingType: String? = null,
    var styleType: String? = null,
    var vendorCode: String? = null,
    var gender: String? = null
) : Serializable
