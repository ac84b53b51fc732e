package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.content.Context
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar

/**
 * Builds the read-only stars of a rated order item: five whole stars showing the rating the view
 * model holds for [selectedOrderItem].
 */
class RatingViewFactory(
    private val viewModel: NewOrderDetailsViewModel,
    private val selectedOrderItem: SelectedOrderItem?
) {
    fun createView(context: Context): ScaleRatingBar {
        val ratingBar = ScaleRatingBar(context)
        ratingBar.setNumStars(5)
        ratingBar.setStarPadding(5)
        ratingBar.setStepSize(1f)
        ratingBar.setIsIndicator(true)
        ratingBar.isClickable = false
        ratingBar.setEmptyDrawableRes(R.drawable.empty_star)
        ratingBar.setFilledDrawableRes(R.drawable.gold_star)
        ratingBar.setPreSelectedRating(viewModel.getProductRating(selectedOrderItem))
        return ratingBar
    }
}

/** Shows a rating given before (not a tap): the listener hears it as a change not from the user. */
fun BaseRatingBar.setPreSelectedRating(rating: Float) {
    setRating(rating)
}
