package com.vallelia.ajio.services.data.reviewRatings

/** A review photo's thumbnail. */
data class Thumbnail(
    val imageId: Int? = 0,
    val imageStatus: String? = "",
    val imageUrl: String? = ""
)
