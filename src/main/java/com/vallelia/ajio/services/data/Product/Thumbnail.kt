/*
 * Immutable serializable image record with format, type, url, Long dimensions, galleryIndex and
 * kypSequence.
 */
package com.vallelia.ajio.services.data.Product

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Thumbnail(
    val format: String,
    val galleryIndex: Long,
    val imageType: String,
    val url: String,
    val width: Long,
    val height: Long,
    val kypSequence: Long
) : Serializable
