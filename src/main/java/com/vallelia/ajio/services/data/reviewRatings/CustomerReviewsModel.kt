/*
 * Holds one page of reviews with paging counts; each field is nullable but defaults to zero or an
 * empty list.
 */
package com.vallelia.ajio.services.data.reviewRatings

data class CustomerReviewsModel(
    val pageNumber: Int? = 0,
    val pageSize: Int? = 0,
    val productReviews: ArrayList<ProductReview>? = arrayListOf(),
    val productReviewImages: ArrayList<ProductReview>? = arrayListOf(),
    val totalPages: Int? = 0,
    val totalReviews: Int? = 0
)
