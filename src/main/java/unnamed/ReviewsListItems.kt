package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.compose.CustomerPhotosItem
import com.vallelia.ajio.pdprefresh.compose.HeaderRatingsView
import com.vallelia.ajio.pdprefresh.compose.ReviewsItemCard
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

// The rows of the customer reviews list (HomeScreenBuilder kind 1). flags are the list's change
// flags, handed on by the compiled form; the source-form rows below need none of them.

/** The ratings summary at the top of the list. */
@Suppress("UNUSED_PARAMETER")
fun ReviewsHeaderItem(
    provider: PDPInfoProvider,
    listener: RateReviewClickListener,
    flags: Int,
    defaults: Int
): @Composable LazyItemScope.() -> Unit = {
    HeaderRatingsView(provider, listener)
}

/**
 * The customer photos strip: up to five thumbnails of the product's photo reviews; the "+N" tile
 * runs onAction, a photo tap hands (position, isCustomerPhotos, review) to onReviewAction.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ReviewsActionItem(
    provider: PDPInfoProvider,
    onAction: () -> Unit,
    onReviewAction: Function3<*, *, *, *>,
    flags: Int
): @Composable LazyItemScope.() -> Unit = {
    CustomerPhotosItem(
        provider,
        UtilsReviews.getThumbnailArray(provider).toMutableList(),
        onAction,
        onReviewAction as (Int, Boolean, ProductReview?) -> Unit
    )
}

/**
 * One review row of the paged list (the review is null while its page loads). Marking it helpful
 * goes to the listener with the review's id.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ReviewListItem(
    provider: PDPInfoProvider,
    onReviewAction: Function3<*, *, *, *>,
    flags: Int,
    reviewViewModel: CustomerReviewViewModel,
    listener: RateReviewClickListener
): @Composable LazyItemScope.(Int, Any?) -> Unit = { _, item ->
    val review = item as ProductReview?
    ReviewsItemCard(
        review,
        provider,
        { listener.markAsHelpfulCheck(review?.reviewId) },
        onReviewAction as (Int, Boolean, ProductReview?) -> Unit,
        reviewViewModel
    )
}
