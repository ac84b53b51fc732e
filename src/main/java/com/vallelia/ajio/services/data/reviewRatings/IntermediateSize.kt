/*
 * Describes one mid-size image; parentImageId is a String, unlike the Int imageId.
 */
package com.vallelia.ajio.services.data.reviewRatings

data class IntermediateSize(
    val imageId: Int? = 0,
    val imageStatus: String? = "",
    val imageUrl: String? = "",
    val parentImageId: String? = ""
)
