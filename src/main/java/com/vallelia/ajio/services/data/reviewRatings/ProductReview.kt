package com.vallelia.ajio.services.data.reviewRatings

/**
 * One customer review of a product: who wrote it and when (epoch milliseconds as text), the stars,
 * the text and photos, how many found it helpful, whether the buyer is verified, and whether this
 * user marked it helpful.
 */
data class ProductReview(
    val reviewId: Int? = null,
    val reviewerName: String? = null,
    val reviewText: String? = null,
    val rating: Float? = null,
    val createdDate: String? = null,
    val helpfulContent: String? = null,
    val isVerified: Boolean? = null,
    var isMarkedHelpful: Boolean? = null,
    val imageMap: ImageMap? = null
) {
    /** The page this review came on and the server's page count, set by the paging source. */
    var pageNumber: Int? = null
    var totalPages: Int? = null
}
