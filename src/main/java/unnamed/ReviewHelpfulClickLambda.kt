/*
 * Forwards a review id to the listener's helpful check; both type values call the same method.
 */
package unnamed

import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

class ReviewHelpfulClickLambda(
    val clickListener: RateReviewClickListener,
    val type: Int
) : (Int) -> Unit {
    override fun invoke(reviewId: Int) {
        when (type) {
            0 -> clickListener.markAsHelpfulCheck(reviewId)
            else -> clickListener.markAsHelpfulCheck(reviewId)
        }
    }
}
