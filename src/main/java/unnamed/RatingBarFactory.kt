/*
 * Builds an editable five-star rating bar for a given context. The bar starts at zero, uses gold
 * stars for filled positions and empty stars for the rest, and reports every rating change to the
 * view model.
 */
package unnamed

import android.content.Context
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.utility.accessibilityForEditRating
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar

class RatingBarFactory(private val viewModel: NewOrderDetailsViewModel) : Function1<Context, ScaleRatingBar> {
    override fun invoke(context: Context): ScaleRatingBar {
        val scaleRatingBar = ScaleRatingBar(context)
        scaleRatingBar.setNumStars(5)
        scaleRatingBar.setStarPadding(5)
        // A step size of 1 keeps ratings to whole stars, so values run 0, 1, 2 and so on up to 5.
        scaleRatingBar.setStepSize(1f)
        scaleRatingBar.setRating(0f)
        scaleRatingBar.setIsIndicator(false)
        scaleRatingBar.setClickable(true)
        // With clearing disabled, tapping the currently selected star does not reset the rating to
        // 0.
        scaleRatingBar.setClearRatingEnabled(false)
        scaleRatingBar.setEmptyDrawableRes(R.drawable.empty_star)
        scaleRatingBar.setFilledDrawableRes(R.drawable.gold_star)
        // The bar, the new rating and the fromUser flag are passed on together, so the view model
        // can tell touch changes from changes made in code.
        val listener = BaseRatingBar.OnRatingChangeListener { bar, rating, fromUser ->
            this.viewModel.onRatingBarChanged(bar, rating, fromUser)
        }
        scaleRatingBar.setOnRatingChangeListener(listener)
        scaleRatingBar.accessibilityForEditRating()
        return scaleRatingBar
    }
}
