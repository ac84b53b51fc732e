package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * Expanded rating section: a header, the rated stars with an edit link, optional sub-ratings, and
 * an optional review.
 */
@Composable
fun ProductRatingExpandedContent(viewModel: NewOrderDetailsViewModel, product: Product?, item: SelectedOrderItem?) {

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Top Header Row: Rating Title + Up Arrow
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.rating_title),
                color = color_nero,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Image(
                painter = painterResource(R.drawable.arrow_up),
                contentDescription = UiUtils.getString(R.string.acc_up_arrow_icon)
            )
        }

        // Rating Stars Section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left: Rated text
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.rated_text),
                    color = color_grey,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )

                // The factory builds the rating view once, when it is created. The update block
                // runs again on later recompositions, so the stars keep in step with the rating
                // the view model currently returns for this item.
                AndroidView(
                    factory = { context -> RatingViewFactory(viewModel = viewModel, selectedOrderItem = item).createView(context) },
                    modifier = Modifier.padding(start = 8.dp),
                    update = { view ->
                        view.setPreSelectedRating(viewModel.getProductRating(item))
                    }
                )
            }

            // Right: Edit Feedback
            Text(
                modifier = Modifier
                    .clickable {
                        viewModel.onAction(OrderDetailsAction.ShowProductRatingExpanded)
                    },
                text = stringResource(id = R.string.rating_edit_feedback),
                color = color_perilous,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal
            )
            EditRatingFeedbackClicked(viewModel, product, item)
        }

        // User Sub-Ratings (Customer's Impression)
        if (!viewModel.getProductUserSubRatingList(item).isNullOrEmpty()) {
            val userSubRatingList = viewModel.getProductUserSubRatingList(item)
            // The list is fetched a second time, so the compiler still sees it as nullable. This
            // let only unwraps it; the check above has already ruled out null and empty.
            userSubRatingList?.let {
                logUserViewSubRatingEvent(it, viewModel.getProductRating(item), viewModel, item)

                Text(
                    text = stringResource(id = R.string.rating_customer_impression),
                    color = color_nero,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Column(modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()) {
                    it.forEach { userSubRating ->
                        UserSubRatingItem(userSubRating)
                    }
                }
            }
        }

        // The review block appears only when reviews are enabled in config and the view model has
        // a review for this item. If either is missing, nothing is drawn or logged.
        if (ConfigUtils.isReviewsEnabled()) {
            viewModel.getProductReview(item)?.let { review ->
                Box(modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)) {
                    ProductReviewWidget(review)
                }

                // This rating model is built only to supply the order, SKU, brand and brick values
                // for the event below.
                val ratingModel = createRatingModel(
                    viewModel,
                    product,
                    viewModel.getProductRating(item),
                    item
                )
                RatingGAutils.pushUserSeesReviewOnOrderDetailsScreen(
                    ratingModel.orderId,
                    ratingModel.skuId,
                    ratingModel.brandName,
                    ratingModel.productBrick
                )
            }
        }
    }
}

@Composable
fun ProductRatingView(viewModel: NewOrderDetailsViewModel, product: Product?, item: SelectedOrderItem?) {

    // Chooses which of the two contents is shown below. Toggling is done through an action to the
    // view model rather than by changing local state.
    val expanded = viewModel.showProductRatingExpandedView.value

    Column(
        modifier = Modifier
            .clickable {
                // The new state is the negation of the value read at this composition, so each tap
                // toggles between collapsed and expanded. Taps on the inner clickable text are
                // handled by that text first.
                viewModel.onAction(OrderDetailsAction.UpdateProductRatingExpandedState(!expanded))
            }
    ) {
        if (!expanded) {
            ProductRatingCollapsedContent(viewModel, item)
        } else {
            ProductRatingExpandedContent(viewModel, product, item)
        }
    }
}
