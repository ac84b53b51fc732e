/*
 * Loads one page of customer reviews from the view model's repository, passing errors to
 * ReviewsErrorHandler and each emission to CustomerReviewCollector; a null page is forwarded as
 * is.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import kotlinx.coroutines.flow.catch

class CustomerReviewsLoader(
    private val viewModel: CustomerReviewViewModel,
    private val page: Int?
) {
    suspend fun load() {
        viewModel.repository.updateReviews(page).catch(ReviewsErrorHandler(viewModel, null, 1)).collect(CustomerReviewCollector(viewModel, 1))
    }
}
