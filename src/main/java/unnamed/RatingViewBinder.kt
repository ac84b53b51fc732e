/*
 * Applied to a rating-review binding, this hides the divider line and then has UtilsReviews fill
 * in the rating view using the stored provider and click listener.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.databinding.PdpRatingReviewParentBinding
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

class RatingViewBinder(
    private val provider: PDPInfoProvider,
    private val listener: RateReviewClickListener
) : Function1<PdpRatingReviewParentBinding, Unit> {
    override fun invoke(binding: PdpRatingReviewParentBinding) {
        binding.viewLine.visibility = View.GONE
        UtilsReviews.setRatingView(provider, binding, listener)
    }
}
