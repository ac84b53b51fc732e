package com.vallelia.ajio.services.data

import java.io.Serializable

/**
 * A product type an image search recognised in the picture ("shirts", "jeans"...), offered as a
 * category chip; [selected] marks the chip whose products are shown.
 */
data class ProductType(
    var type: String? = null,
    var selected: Boolean = false
) : Serializable
