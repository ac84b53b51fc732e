/*
 * Groups image entries by size; only thumbnail is var and can be reassigned after construction.
 */
package com.vallelia.ajio.services.data.reviewRatings

data class ImageMap(
    val intermediateSize: List<IntermediateSize>? = listOf(),
    val largeSize: ArrayList<LargeSize>? = arrayListOf(),
    var thumbnail: ArrayList<Thumbnail>? = arrayListOf()
)
