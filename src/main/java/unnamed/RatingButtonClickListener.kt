package unnamed

import android.view.View
import com.vallelia.ajio.pdprefresh.holders.RatingAndReviewHolder

/**
 * Click listener of the ratings block's two buttons (written from its one user, RatingAndReviewHolder):
 * kind 0 is the rate-a-product button, kind 1 the how-ratings-are-calculated info button.
 */
class RatingButtonClickListener(val holder: RatingAndReviewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> holder.rateReviewClickListener.onRateAProductButton()
            else -> holder.rateReviewClickListener.onHowCalculationClicked()
        }
    }
}
