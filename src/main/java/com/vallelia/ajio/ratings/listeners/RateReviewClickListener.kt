package com.vallelia.ajio.ratings.listeners

/**
 * What the ratings-and-reviews views of the product page ask of their screen: open all reviews,
 * start a new rating, mark a review helpful.
 */
interface RateReviewClickListener {

    fun openAllReviewsPage()

    fun onRateAProductButton()

    fun markAsHelpfulCheck(reviewId: Int?)

    /** The "how is this calculated" link of the ratings summary. */
    fun onHowCalculationClicked()

    /** The rate-a-product actions of the ratings header: they start a new rating. */
    fun rateReviewClickBinding() {
        onRateAProductButton()
    }
}
