/*
 * Holds a similar product's image URL, code and size, all nullable and Java-serializable.
 */
package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

data class ProductSimilar(
        var imageURL: String? = null,
        var productCode: String? = null,
        var size: String? = null
) : Serializable
