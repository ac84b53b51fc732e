/*
 * Derives the option code from the info provider, builds a query from it, and asks the review view
 * model for paginated reviews.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews

suspend fun ReviewsLoader(customerReviewViewModel: CustomerReviewViewModel,
  infoProvider: PDPInfoProvider,
) {
    val optionCode = UtilsReviews.getOptionCode(infoProvider)
    customerReviewViewModel.getReviewsPaginated(customerReviewViewModel.getQuery(optionCode))
}
