/*
 * Groups a product's Video list with an Int videoPosition, Java-serializable.
 */
package com.vallelia.ajio.services.data.Product

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductVideos(
    val videoPosition: Int,
    val videos: List<Video>
) : Serializable
