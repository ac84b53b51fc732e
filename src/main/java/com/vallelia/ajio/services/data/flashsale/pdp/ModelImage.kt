/*
 * Read-only image metadata, every field defaulting to null, made Serializable for Java object
 * serialization.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

import java.io.Serializable

data class ModelImage(
    val altText: String? = null,
    val format: String? = null,
    val galleryIndex: Int? = null,
    val imageType: String? = null,
    val url: String? = null,
    val width: Int? = null
) : Serializable
