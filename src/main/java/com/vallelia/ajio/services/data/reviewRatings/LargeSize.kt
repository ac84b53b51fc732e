/*
 * Describes one large image by its id, status and URL.
 */
package com.vallelia.ajio.services.data.reviewRatings

data class LargeSize(
    val imageId: Int? = 0,
    val imageStatus: String? = "",
    val imageUrl: String? = ""
) {
    /**
     * Gives the same text as the generated data class format, listing all three fields in
     * declaration order.
     */
    override fun toString(): String {
        return "LargeSize(imageId=$imageId, imageStatus=$imageStatus, imageUrl=$imageUrl)"
    }
}
