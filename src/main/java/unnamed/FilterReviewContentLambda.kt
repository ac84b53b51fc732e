/*
 * Picks which review filter control to compose for a given kind and hands each one the same
 * CustomerReviewViewModel.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.pdprefresh.compose.sortfilter.FilterReviewPhotosChkBox
import com.vallelia.ajio.pdprefresh.compose.sortfilter.FilterReviewRowItemStarRating
import com.vallelia.ajio.pdprefresh.compose.sortfilter.FilterVerifiedPurchaseChkBox
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel

class FilterReviewContentLambda(
    private val viewModel: CustomerReviewViewModel,
    private val kind: Int
) {
   @Composable
   operator fun invoke() {
      // Kind 0 shows the photos checkbox, 1 shows the star rating row, and any other value shows
      // the verified purchase checkbox.
      when (this.kind) {
         0 -> FilterReviewPhotosChkBox(this.viewModel)
         1 -> FilterReviewRowItemStarRating(this.viewModel)
         else -> FilterVerifiedPurchaseChkBox(this.viewModel)
      }
   }
}
