/*
 * Renders a product page's top-reviews section from the review list that the PDPInfoProvider's
 * rating info holds. TopReviews draws nothing when that list is null or empty; otherwise it sends
 * a one-time "seen" analytics event, draws the header and hands the list on. ItemsReviewsComp may
 * first flag one review as helpful, then SetColumnsData draws up to two cards.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

@Composable
fun ItemsReviewsComp(
    list: ArrayList<ProductReview>?,
    pdpInfoProvider: PDPInfoProvider,
    rateReviewClickListener: RateReviewClickListener,
) {
    // Both values are null when getRatingInfo returns null; null == true is false, so no review is
    // changed in that case.
    val reviewId = pdpInfoProvider.getRatingInfo()?.let { it.reviewIdChanged }
    val isFromLoginFlow = pdpInfoProvider.getRatingInfo()?.let { it.isFromLoginFlow }
    list?.apply {
        if(isFromLoginFlow == true){
            // After returning from login, mark the review the user acted on as helpful
            forEach{
                if(it.reviewId == reviewId) {
                    // Sets the flag on the list's own entries, which TopReviews took straight from
                    // the provider, so later reads of that list see it too; every review whose id
                    // matches is marked.
                    it.isMarkedHelpful = true
                }
            }
            SetColumnsData(
                this,
                pdpInfoProvider,
                rateReviewClickListener
            )
        }else{
            SetColumnsData(
                this,
                pdpInfoProvider,
                rateReviewClickListener
            )
        }
    }
}

@Composable
fun TopReviews(
    listener: RateReviewClickListener,
    provider: PDPInfoProvider
) {
    val list = provider.getRatingInfo()?.textReview?.productReviews
    // A null list counts as size 0, so a null or empty list renders nothing and sends no event.
    if ((list?.size ?: 0) > 0) {
        // rememberSaveable keeps the flag across recomposition and configuration changes, so the
        // event is sent once per saved state rather than on each rotation.
        var seenPushed by rememberSaveable { mutableStateOf(false) }
        // Keyed on Unit, the effect runs once each time this composable enters composition.
        LaunchedEffect(Unit) {
            if (!seenPushed) {
                seenPushed = true
                RatingGAutils.pushReviewEventPDP(
                    "reviews widget",
                    "seen",
                    null,
                    provider.product?.code,
                    provider.product?.name,
                    provider.product?.brickCode
                )
            }
        }
        Column(verticalArrangement = Arrangement.Top) {
            HeaderViewReviews(onAllReviewsClicked = listener::openAllReviewsPage, showAllReviews = true)
            Spacer(modifier = Modifier.padding(8.dp))
            ItemsReviewsComp(list,provider,listener)
        }
    }
}

// Shows at most the first two reviews
@Composable
fun SetColumnsData(
    list: ArrayList<ProductReview>,
    provider: PDPInfoProvider,
    listener: RateReviewClickListener
): Unit {
    // A list of one review yields one card; a list of five yields two.
    list.take(2).forEach {
        Box(modifier = Modifier.padding(start = 24.dp, top = 8.dp)) {
            ReviewsItemCard(
                review = it,
                provider,
                { _ -> listener.markAsHelpfulCheck(it.reviewId) },
                listener::onImageClicked,
                ViewModelProvider(provider.activityContext)[CustomerReviewViewModel::class.java]
            )
        }
    }
}
