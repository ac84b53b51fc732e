/*
 * Immutable product record holding a code, its own image fields and a list of nested images, all
 * Serializable.
 */
package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

data class ExcludedProduct(
    val altText: String,
    val code: String,
    val format: String,
    val imageType: String,
    val images: List<Image>,
    val url: String
) : Serializable {

    /**
     * Must also be Serializable, because the outer object's images list holds these entries.
     */
    data class Image(
        val altText: String,
        val format: String,
        val imageType: String,
        val url: String
    ) : Serializable
}
