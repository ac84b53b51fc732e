/*
 * A suspend action that, when the view model's pending review id equals this review's id, marks
 * the review helpful and resets the pending id and product-update flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import kotlinx.coroutines.CoroutineScope

class ReviewHelpfulUpdate(
    private val review: ProductReview?,
    private val viewModel: CustomerReviewViewModel?,
    private val helpfulState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = review?.reviewId
        if (id == viewModel?.getReviewIdValue()?.value) {
            helpfulState.value = true
            // The review copy reads back the state just set, so both hold true.
            review?.isMarkedHelpful = helpfulState.value
            viewModel?.getReviewIdValue()?.value = -1
            viewModel?.getProductUpdate()?.value = false
        }
    }
}
