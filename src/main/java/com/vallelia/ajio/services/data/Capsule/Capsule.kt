/*
 * Serializable data holder for a titled capsule with its description, image URL, image-map markup
 * and products; every field defaults to null.
 */
package com.vallelia.ajio.services.data.Capsule

import com.vallelia.ajio.services.data.Product.Product
import java.io.Serializable

data class Capsule(
    val description: String? = null,
    val id: String? = null,
    val imageMapHTML: String? = null,
    val imageURL: String? = null,
    val title: String? = null,
    val products: List<Product>? = null
) : Serializable
