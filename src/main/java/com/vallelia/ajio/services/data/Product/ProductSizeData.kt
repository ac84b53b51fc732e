package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** The sizes a listed product comes in, as the listing shows them under its card (e.g. "S", "M"). */
class ProductSizeData : Serializable {
    var sizeVariants: List<String>? = null
}
