package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** How buyers rated one attribute of a product (e.g. "Fit"): the share of each answer. */
class SubRatings : Serializable {
    var productAttribute: String? = null
    var attributeRatings: ArrayList<AttributeRatings>? = null
}
