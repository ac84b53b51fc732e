package unnamed

import android.widget.RatingBar

/** A rating bar listener that ignores changes (a row already rated takes no new rating). */
class EmptyRatingChangeListener(private val type: Int = 0) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) = Unit
}
