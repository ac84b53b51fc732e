package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** A line of the information a product page must show (maker, origin, importer ...). */
data class MandatoryInfo(
    var key: String? = null,
    var title: String? = null,
    var subTitle: String? = null
) : Serializable
