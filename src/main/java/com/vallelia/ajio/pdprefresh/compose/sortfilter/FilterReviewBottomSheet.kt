/*
 * Builds the body of a review filter sheet as a lazy column with four sections: a scrolling row of
 * star-rating chips, a checkbox for reviews with photos, a checkbox for verified purchases, and
 * reset and apply buttons. All filter state lives in CustomerReviewViewModel. The composables read
 * each chip's isSelected and the reviewWithPhotos and verifiedPurchase holders, and send taps back
 * through onStarRatingSelect, toggleFilterPhotos and toggleVerifiedPurchase. Reset and apply are
 * not handled here; they only call the caller's lambdas. A preview shows the checkbox look with
 * its own local state.
 */
package com.vallelia.ajio.pdprefresh.compose.sortfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.pdprefresh.compose.TextView
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel

/**
 * Each section is a separate lazy item, so the order of the item blocks is the top-to-bottom order
 * on screen. The two callbacks are passed in swapped order because ApplyFiltersReset takes reset
 * first and apply second.
 */
@Composable
fun FilterReviewItemsBottomContent(viewModel: CustomerReviewViewModel, onApplyFilter: () -> Unit, onResetFilter: () -> Unit) {
    LazyColumn (
        content = {
            item {
              FilterReviewRowItemStarRating(viewModel)
            }
            item {
                FilterReviewPhotosChkBox(viewModel)
            }
            item {
                FilterVerifiedPurchaseChkBox(viewModel)
            }
            item {
                ApplyFiltersReset(onResetFilter, onApplyFilter)
            }
    })
}

/**
 * Draws a heading over a horizontal row of chips, one for each entry from getReviewSortFilterList.
 * A chip is filled with color_nero and shows white text and star when isSelected is true;
 * otherwise it is white with black content.
 */
@Composable
fun FilterReviewRowItemStarRating(viewModel: CustomerReviewViewModel){
    // Remembering the list state keeps the row's horizontal scroll position across recompositions.
    val scrollState = rememberLazyListState()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        TextView(modifier = Modifier.padding(start = 7.dp),text = context.getString(R.string.filters), color = color_nero, textSize = 16.sp)
        Spacer(Modifier.padding(8.dp))
        LazyRow( modifier = Modifier.padding(4.dp),scrollState,horizontalArrangement = Arrangement.spacedBy(6.dp),) {
            // The list is fetched whenever the row's content is rebuilt; an empty list leaves only
            // the heading and an empty row.
            val reviewList = viewModel.getReviewSortFilterList()
            itemsIndexed(reviewList) { _, reviewModel ->
                val rating = if(reviewModel.isSelected == true) {
                    ButtonDefaults.buttonColors(backgroundColor = color_nero)
                }else{
                    ButtonDefaults.buttonColors(backgroundColor = Color.White)
                }
                // A tap only hands the model to the view model. The chip changes colour after the
                // view model updates isSelected and this row recomposes.
                OutlinedButton(
                    onClick = {
                        viewModel.onStarRatingSelect(reviewModel)
                   }, modifier = Modifier
                        .width(59.dp)
                        .height(32.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(0.5.dp, color_nero),
                    colors = rating,
                ) {

                    // The 59 by 32 dp button leaves little room, so the count text, a 2 dp gap and
                    // a 10 dp star sit side by side in one row.
                    Row {
                        // The chip shows the star count before the star icon.
                        reviewModel.ratingValue.let {
                            TextView(
                                text = it,
                                textSize = 12.sp,
                                color = when(reviewModel.isSelected == true){
                                                        true -> {Color.White}
                                                        else -> {Color.Black}
                                                   }
                            )
                        }

                        Spacer(modifier = Modifier.width(2.dp))
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = null,
                            tint = when(reviewModel.isSelected == true){
                                true -> {
                                    Color.White
                                }
                                else -> {
                                    Color.Black
                                }
                            },
                            modifier = Modifier.size(10.dp)

                        )
                    }

                }
            }
        }
    }
}

/**
 * A self-contained checkbox whose Boolean is remembered locally and starts checked. Each tap flips
 * it, showing the filled-with-check and empty-white looks the filter rows use.
 */
@Preview(showBackground = true)
@Composable
fun RoundedCornerCheckBox() {
    val checkedState = remember { mutableStateOf(true) }
    // The modifier order matters. Border and clip give 4 dp corners, and the first background is
    // painted under the clickable area. The last background then paints over it in the state
    // colour, so an unchecked box shows white.
    Box(
        modifier = Modifier.padding(4.dp).size(20.dp).border(0.5.dp, color_nero, RoundedCornerShape(4.dp)).clip(RoundedCornerShape(4.dp))
            .background(color_nero).clickable { checkedState.value = !checkedState.value }
            .background(if (checkedState.value) color_nero else Color.White)
    ) {
        // The check icon is composed only while checked; unchecked, the box is just its white fill
        // and border.
        if (checkedState.value) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.padding(2.dp),
                tint = Color.White
            )
        }
    }
}

@Composable
fun FilterReviewPhotosChkBox(
    viewModel: CustomerReviewViewModel
) {

    // remember without keys keeps the holder object from the first composition. If the view model
    // later swapped reviewWithPhotos for a new object, this row would still read the old one.
    val checkedState = remember { viewModel.reviewWithPhotos }
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(top = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        // A tap calls toggleFilterPhotos and nothing else. The box only redraws once the value the
        // view model stores in the remembered holder changes and Compose sees that read.
        Box(
            modifier = Modifier
                .padding(4.dp)
                .size(20.dp)
                .border(0.5.dp, color_nero, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .background(color_nero)
                .clickable { viewModel.toggleFilterPhotos() }
                .background(color = if (checkedState.value == true) color_nero else Color.White)
        ) {
            // The value is compared with true, so null is drawn as unchecked with no icon.
            if (checkedState.value == true) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.padding(2.dp),
                    tint = Color.White
                )
            }
        }

        // The label is read from resources through the context on each composition, 7 dp to the
        // right of the box.
        val context = LocalContext.current
        TextView(modifier = Modifier.padding(start = 7.dp),text = context.getString(R.string.review_with_photos), color = color_nero, fontWeight = FontWeight.Normal, textSize = 12.sp)

    }
}

@Composable
fun FilterVerifiedPurchaseChkBox(viewModel: CustomerReviewViewModel) {
    // This works like the photos row but reads and toggles the verified-purchase state. Its 8 dp
    // top padding, against 24 dp for the photos row, keeps it close under that row.
    val checkedState = remember { viewModel.verifiedPurchase }
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        Box(
            modifier = Modifier
                .padding(4.dp)
                .size(20.dp)
                .border(0.5.dp, color_nero, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .background(color_nero)
                .clickable { viewModel.toggleVerifiedPurchase() }
                .background(color = if (checkedState.value == true) color_nero else Color.White)
        ) {
            if (checkedState.value == true) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.padding(2.dp),
                    tint = Color.White
                )
            }
        }

        val context = LocalContext.current
        TextView(modifier = Modifier.padding(start = 7.dp),text = context.getString(R.string.verified_purchase), color = color_nero, fontWeight = FontWeight.Normal, textSize = 12.sp)

    }
}

/**
 * The two buttons share the row's width by weight, 0.7 to 1. After the 12 dp gap, reset gets about
 * 41 percent (0.7 of 1.7) and apply about 59 percent.
 */
@Composable
fun ApplyFiltersReset(onReset: () -> Unit, onApplyFilter: () -> Unit) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(top = 48.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    )
    {
        OutlinedButton(
            onClick = onReset,
            modifier = Modifier
                .weight(0.7f)
                .height(48.dp),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(0.5.dp, color_nero),
        ) {
            // Because the button content is a row scope, align centres the label vertically inside
            // the 48 dp button.
            TextView(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 7.dp, end = 8.dp), text = stringResource(id = R.string.reset_filters), textSize = 14.sp)
        }
        OutlinedButton(
            onClick = onApplyFilter,
            modifier = Modifier
                .weight(1f)
                .height(48.dp),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(0.5.dp, color_nero),
            colors = ButtonDefaults.buttonColors(backgroundColor = color_nero)
        ) {
            // The apply label comes from one fixed string resource, not from the number of filters
            // currently selected. White text on the color_nero fill matches a selected chip.
            TextView(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 7.dp, end = 8.dp), text = stringResource(id = R.string.apply_four_filters), textSize = 14.sp, color = Color.White)
        }
    }
}
