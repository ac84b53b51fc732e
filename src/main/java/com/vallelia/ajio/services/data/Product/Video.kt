/*
 * Immutable serializable video record that embeds one Thumbnail, so serializing a Video also
 * writes its Thumbnail.
 */
package com.vallelia.ajio.services.data.Product

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Video(
    val codec: String,
    val format: String,
    val url: String,
    val videoName: String,
    val kypSequence: Long,
    val height: Long,
    val width: Long,
    val thumbnail: Thumbnail
) : Serializable
