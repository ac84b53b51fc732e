/*
 * Renders one customer review as a card with a rating badge, the review text, an optional photo
 * strip, a reviewer line with a verified mark, a relative date, and a helpful-count row with a
 * toggle button. The card keeps a local marked-helpful state seeded from the review, and a
 * launched effect re-syncs that state through ReviewHelpfulUpdate when the view model's
 * product-update flag changes. Taps on the button go to the caller through markHelpful, and image
 * taps go through imgClicked. The helpful count shown adds one while the local state is set.
 * ButtonOutlined draws that toggle, and a small helper turns a colour string into a Compose Color.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_101010
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.ui.theme.color_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.OutlinedButtonContent
import unnamed.ReviewHelpfulUpdate

/**
 * The review, provider and view model may all be null; each field read below falls back to an
 * empty string, zero or false, so a null review still lays out an empty card.
 */
@Composable
fun ReviewsItemCard(
    review: ProductReview?,
    pdpInfoProvider: PDPInfoProvider?,
    markHelpful: (rating: Int) -> Unit,
    imgClicked: (index: Int, isThumbNail: Boolean, review: ProductReview?) -> Unit,
    viewModel: CustomerReviewViewModel? = null,
) {
    val context = LocalContext.current
    // The remember key is the review, so a different review instance starts a fresh state read
    // from its isMarkedHelpful, with null counting as false. The state object itself is kept so it
    // can be handed to ReviewHelpfulUpdate, while the delegated var below is used for reads and
    // writes in this composable.
    val isMarkedHelpfulState = remember(review) { mutableStateOf(review?.isMarkedHelpful ?: false) }
    var isMarkedHelpful by isMarkedHelpfulState

    // Refresh the helpful state whenever the view model signals a product update
    LaunchedEffect(viewModel?.productUpdate?.value == true) {
        ReviewHelpfulUpdate(review, viewModel, isMarkedHelpfulState).invoke(this)
    }

    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
    ) {
        // Each reference anchors one block: the rating badge, the review text, the photo and
        // reviewer column, the date, and the helpful row.
        val (nameRef, textRef, imgBlockRef, likesRef, likesButtonRef) = createRefs()

        // When the review has no rating, no badge is composed.
        review?.rating?.let { rating ->
            val starVariantType = ConfigUtils.isRatingStarDisplayVariantType()
            // The outlined black-star style is used only when the config enables it and the
            // variant number is below 4; every other case falls to the coloured-background badge.
            if (ConfigUtils.isRatingStarDisplayEnabled() && starVariantType < 4) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .width(30.dp)
                        .height(17.dp)
                        .background(Color.White)
                        .border(0.5.dp, Color.Black, RoundedCornerShape(8))
                        .constrainAs(nameRef) { top.linkTo(parent.top) },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        text = rating.toInt().toString(),
                        color = Color.Black
                    )
                    // The tint comes from a config string passed through
                    // android.graphics.Color.parseColor, so it must be a form that parser accepts,
                    // such as "#RRGGBB".
                    Image(
                        painterResource(id = R.drawable.ic_rating_star_black_small),
                        contentDescription = "Reviews Star",
                        modifier = Modifier
                            .width(12.dp)
                            .height(12.dp)
                            .padding(start = 3.dp),
                        colorFilter = ColorFilter.tint(
                            Color(
                                android.graphics.Color.parseColor(
                                    ConfigUtils.isRatingStarDisplayColour()
                                )
                            )
                        )
                    )
                }
            } else {
                // The badge background is chosen by UtilsReviews from the rating as a Double, with
                // white text and a white star drawn on top.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .width(30.dp)
                        .height(17.dp)
                        .background(
                            UtilsReviews.handleAggregateRatingsBackground(
                                rating.toDouble()
                            )
                        )
                        .constrainAs(nameRef) { top.linkTo(parent.top) },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        text = rating.toInt().toString(),
                        color = Color.White
                    )
                    Image(
                        painterResource(id = R.drawable.ic_star_white_8),
                        contentDescription = "Reviews Star",
                        modifier = Modifier
                            .width(12.dp)
                            .height(12.dp)
                            .padding(start = 2.dp),
                    )
                }
            }
        }

        TextView(
            text = review?.reviewText ?: "",
            modifier = Modifier
                .constrainAs(textRef) { top.linkTo(nameRef.bottom) }
                .padding(end = 24.dp, bottom = 16.dp),
            color = color_101010,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp
        )

        Column(
            modifier = Modifier
                .constrainAs(imgBlockRef) { top.linkTo(textRef.bottom) }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The photo strip is composed only when the thumbnail list has at least one entry. A
            // null image map or a null list counts as size zero.
            if ((review?.imageMap?.thumbnail?.size ?: 0) > 0) {
                CustomerPhotos(
                    pdpInfoProvider?.ratingInfo?.imageReview?.totalReviews ?: 0,
                    review,
                    isCustomerPhotos = false,
                    modifier = Modifier.fillMaxWidth(),
                    list = UtilsReviews.getThumbnails(review?.imageMap?.thumbnail),
                    imgClicked = { index, isThumbNail, productReview ->
                        imgClicked(index, isThumbNail, productReview)
                    }
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The reviewer name is capped at 100dp on a single line and ends with an ellipsis
                // when it is longer.
                Text(
                    text = review?.reviewerName ?: "",
                    modifier = Modifier.widthIn(min = 0.dp, max = 100.dp),
                    color = color_grey,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = muliFonts,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The divider, badge and verified label appear only when isVerified is exactly
                // true, so both null and false hide them.
                if (review?.isVerified == true) {
                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(10.dp),
                        color = color_grey
                    )
                    Image(
                        painterResource(
                            id = R.drawable.rating_confirm
                        ),
                        contentDescription = "verified",
                        modifier = Modifier
                            .width(12.dp)
                            .height(12.dp),
                    )
                    TextView(
                        text = context.resources.getString(R.string.verified_purchase),
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

        // Date
        TextView(
            text = UtilsReviews.calculateHumanFriendlyTimeAgo(
                review?.createdDate?.toLongOrNull() ?: 0L
            ),
            color = color_grey,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .constrainAs(likesRef) {
                    top.linkTo(imgBlockRef.bottom)
                }
        )

        // People helpful
        Row(
            modifier = Modifier
                .constrainAs(likesButtonRef) { linkTo(imgBlockRef.top, parent.bottom) }
                .fillMaxWidth()
                .padding(start = 18.dp, top = 26.dp, end = 18.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing or non-numeric helpfulContent counts as zero likes.
            val likes = review?.helpfulContent?.toIntOrNull() ?: 0
            Text(
                text = buildAnnotatedString {
                    pushStyle(SpanStyle(color = color_nero))
                    // While the local state is marked, one is added to the stored count, so "12"
                    // is shown as getLikesCount(13). The trailing space separates the count from
                    // the label.
                    append(
                        UtilsReviews.getLikesCount(if (isMarkedHelpful == true) likes + 1 else likes) + " "
                    )
                    // Popping the style ends the nero span, so the label pushed next takes only
                    // the dark-grey style.
                    pop()
                    pushStyle(SpanStyle(color = color_dark_grey))
                    append(context.resources.getString(R.string.people_found_helpful))
                },
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = muliFonts,
            )

            ButtonOutlined(
                modifier = Modifier.padding(end = 12.dp),
                selected = isMarkedHelpful,
                onClick = {
                    if (isMarkedHelpful != true) {
                        // markHelpful is called only when the review is not already marked
                        // locally. It receives the rating as an Int, or 0 when there is no rating.
                        markHelpful(review?.rating?.toInt() ?: 0)
                    }
                    isMarkedHelpful = review?.isMarkedHelpful ?: false
                }
            )
        }
    }
}

/**
 * A null selected value draws the same as false.
 */
@Composable
fun ButtonOutlined(
    modifier: Modifier = Modifier,
    selected: Boolean? = false,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current

    // A selected button gets no border stroke. An unselected one gets a 0.3dp dark-grey outline.
    val borderColor = if (selected == true) null else BorderStroke(0.3.dp, Color.DarkGray)
    val shape = RoundedCornerShape(8.dp)

    OutlinedButton(
        modifier = modifier,
        shape = shape,
        onClick = { onClick() },
        border = borderColor,
        content = {
            OutlinedButtonContent(context, selected)
        }
    )

}

/**
 * Converts a colour string to a Compose Color by way of the ARGB int from
 * android.graphics.Color.parseColor. The string must therefore be a form that parser accepts.
 */
fun getComposeColorFromConfig(colorString: String): Color {
    android.graphics.Color.parseColor(colorString)
    val parsedColor = android.graphics.Color.parseColor(colorString)
    return Color(parsedColor)
}
