/*
 * Builds the customer-reviews screen. ReviewCompleteRatings places a top bar, a scrolling review
 * list and a sort/filter bottom bar in a Scaffold, and sends every bar action through one onClick
 * string receiver. RatingsViewWithCustomerPhotos collects paged reviews from the view model and
 * fills a LazyColumn through HomeScreenBuilder. HeaderRatingsView embeds an inflated Android
 * rating layout. getRatingsFiltered turns the selected filter entries into integer ratings and
 * passes them to a callback.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.compose.collectAsLazyPagingItems

import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.data.ReviewSortFilterModel
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterRatingsFragment
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

import unnamed.HomeScreenBuilder
import unnamed.PdpRatingInflater
import unnamed.RatingViewBinder
import unnamed.ReviewTopBarContent
import unnamed.ReviewsLoader

/**
 * With a null pdpInfoProvider the layout is still inflated and its action children still get
 * listeners, but no rating data is bound.
 */
@Composable
fun HeaderRatingsView(pdpInfoProvider: PDPInfoProvider? , rateReviewsClick: RateReviewClickListener)
{
    /** Using the binding below to show actual android classes */
    AndroidViewBinding(
        factory = { inflater, parent, attachToParent ->
            PdpRatingInflater().invoke(inflater, parent, attachToParent)
        },
        update = {
            pdpInfoProvider?.let { RatingViewBinder(it, rateReviewsClick).invoke(this) }

            for (i in 0 until rateActionsContainer.childCount) {
                // Get i'th view
                val childView = rateActionsContainer.getChildAt(i)
                // update can run again on recomposition. setOnClickListener replaces any earlier
                // listener, so repeated runs do not stack listeners, and every child triggers the
                // same action.
                childView.setOnClickListener {
                    rateReviewsClick.rateReviewClickBinding()
                }
            }
        }
    )
}

@Composable
fun RatingsViewWithCustomerPhotos(viewModel : CustomerReviewViewModel, pdpInfoProvider: PDPInfoProvider?,
                                  rateReviewsClick: RateReviewClickListener,
                                  onGoToTopClick : (() -> Unit)? = null,
                                  imgClicked : (Int, Boolean, ProductReview)->Unit
                                  ){


    // The query is built from the option code taken from pdpInfoProvider. The resulting paging
    // flow is collected into LazyPagingItems, which HomeScreenBuilder reads.
    val lazyPagingItems = viewModel.getReviewsPaginated(viewModel.getQuery(UtilsReviews.getOptionCode(pdpInfoProvider))).collectAsLazyPagingItems()



    // The key is one Boolean, so the effect reruns only when the OR flips. For example, applying
    // the first sort or filter turns false into true and relaunches it, but applying the other
    // while one is already applied keeps the key true and does not relaunch.
    LaunchedEffect(key1 = viewModel.sortApplied.value || viewModel.filterApplied.value) {
        pdpInfoProvider?.let { ReviewsLoader(viewModel, it) }
    }


    LazyColumn(
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 40.dp
        ),
        reverseLayout = false
    ) {
        // With a null pdpInfoProvider no items are added, so the list stays empty.
        pdpInfoProvider?.let {
            // A null onGoToTopClick is replaced by a no-op lambda.
            HomeScreenBuilder(
                lazyPagingItems,
                it,
                rateReviewsClick,
                0,
                onGoToTopClick ?: {},
                imgClicked,
                viewModel
            ).invoke(this)
        }
    }

}

/**
 * Image clicks from the list are dropped here, because imgClicked is given an empty lambda.
 */
@Composable
fun ReviewCompleteRatings(onClick: String?.() -> Unit,
                          viewModel : CustomerReviewViewModel,
                          pdpInfoProvider: PDPInfoProvider?,
                          rateReviewsClick: RateReviewClickListener,
                          onGoToTopClick : (() -> Unit)? = null){

    // The top bar action calls onClick with "TOPBAR"; the bottom bar's sort and filter with the
    // sheet to open.
    Scaffold(
        topBar = { ReviewTopBarContent() { onClick.invoke("TOPBAR") } } ,
        content = {

            RatingsViewWithCustomerPhotos(viewModel, pdpInfoProvider, rateReviewsClick, onGoToTopClick =  onGoToTopClick , imgClicked = { _, _, _ ->

            })
        },
        bottomBar = {
            ReviewAjioComposeBottomBar(onSortClicked = {
                onClick.invoke(SortFilterRatingsFragment.TYPE_SORT)
                }, onFilterClicked = {
                onClick.invoke(SortFilterRatingsFragment.TYPE_FILTER)
                },
                viewModel = viewModel)
        }
    )
}

/**
 * Reads the current filter list once and passes the callback the ratings of the selected entries,
 * in list order. If none are selected, the callback receives an empty list.
 */
fun getRatingsFiltered(filterApplied : MutableState<SnapshotStateList<ReviewSortFilterModel>>,
                       function: (List<Int>)->Unit){

    val sortVals = ArrayList<Int>()

    // All filter entries
    val selected = filterApplied.value

    // Collect the rating value of each selected entry
    selected.map {
        // A null isSelected counts as unselected. A rating that does not parse as an integer, such
        // as "4.5", is added as 0.
        if (it.isSelected == true) sortVals.add(it.ratingValue.toIntOrNull() ?: 0)
    }
    function.invoke(sortVals)
}
