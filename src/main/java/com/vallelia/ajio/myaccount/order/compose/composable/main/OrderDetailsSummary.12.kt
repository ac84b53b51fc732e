package com.vallelia.ajio.myaccount.order.compose.composable.main

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Order.UserSubRating

/**
 * To fire the event with each sub rating data.
 *
 * @param ratingsList The sub ratings to report, one event each.
 */
fun logUserViewSubRatingEvent(ratingsList: ArrayList<UserSubRating>, rating: Float, viewModel: NewOrderDetailsViewModel, selectedOrderItem: SelectedOrderItem?) {
    val analyticsManager = AnalyticsManager.getInstance()
    // These are set on the shared AnalyticsManager instance before any push, so every sub rating
    // event carries these screen names. They stay set after this returns.
    analyticsManager.gtmEvents.screenName = "order details screen"
    analyticsManager.newEEcommerceEventsRevamp.prevScreen = "order listing screen"
    val labels = ratingsList.map { it.title }

    // Labels come from ratingsList in the same order, so each index matches its sub rating. An
    // empty list sends no event, and a missing sub-question text is sent as an empty string.
    labels.forEachIndexed { index, label ->
        RatingGAutils.pushUserViewSubRatingEvent(label, ratingsList.getOrNull(index)?.subQuestionText ?: "",
            (viewModel.cartOrderMutableState.value as CartOrder?)?.code, viewModel.getEntry(selectedOrderItem)?.product?.productTD,
            viewModel.getEntry(selectedOrderItem)?.product?.brandName,  viewModel.getEntry(selectedOrderItem)?.product?.brickCategory
        )
    }
}

// Sends the "whats this" click event, with return-flow category and screen when not on the order details page.
fun sendWhatsClickEvent(homePage: Boolean){
    val category: String
    val screenName: String
    if (!homePage) {
        category = "return order details interaction"
        screenName = "return order details screen"
    } else {
        category = "order details interaction"
        screenName = "order details screen"
    }

    AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
        category,
        "whats_this_click",
        "Whats this click",
        null,
        screenName
    )
}
