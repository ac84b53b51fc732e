package com.vallelia.ajio.ratings.listeners

import com.vallelia.ajio.services.data.reviewRatings.ProductReview

/**
 * What the ratings-and-reviews views of the product page ask of their screen: open all reviews,
 * start a new rating, mark a review helpful.
 */
interface RateReviewClickListener {

    fun openAllReviewsPage()

    fun onRateAProductButton()

    fun markAsHelpfulCheck(reviewId: Int?)

    /** Explains how the ratings are calculated. */
    fun onHowCalculationClicked()

    /** A review photo was tapped: the customer photos (isFromCustomerPhoto) or one review's photo. */
    fun onImageClicked(index: Int?, isFromCustomerPhoto: Boolean?, productReview: ProductReview?)

    /** The rate-a-product actions of the ratings header: they start a new rating. */
    fun rateReviewClickBinding() {
        onRateAProductButton()
    }
}
