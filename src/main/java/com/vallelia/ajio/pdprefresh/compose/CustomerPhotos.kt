/*
 * Shows a horizontal strip of at most five photo thumbnails loaded from URLs, plus an optional
 * trailing "+N" tile for the photos beyond those. The caller supplies both callbacks. imgClicked
 * gets the tapped index together with the flag and review passed in, and function runs when the
 * count tile is tapped.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter

import com.vallelia.ajio.services.data.reviewRatings.ProductReview

@Composable
@ExperimentalCoilApi
fun CustomerPhotos(
    totalReviews: Int = 0,
    review: ProductReview? = null,
    isCustomerPhotos: Boolean? = true,
    list: MutableList<String>? = arrayListOf(),
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(start = 7.dp),
    function: (() -> Unit)? = null,
    imgClicked: (Int, Boolean, ProductReview?) -> Unit
) {
    // Only the first five thumbnails are shown
    val thumbnails = list?.take(5)
    LazyRow(
        state = rememberLazyListState(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {
        // A null list leaves the row empty, and no count tile is drawn either.
        thumbnails?.let { photos ->
            itemsIndexed(photos) { index, url ->
                Image(
                    painter = rememberImagePainter(url),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // The index counts only within the shown thumbnails, so it runs from 0 to
                        // 4, and a null flag is reported as true.
                        imgClicked(index, isCustomerPhotos ?: true, review)
                    }
                )
            }
            // The count is taken against the shown thumbnails, not the whole list: 12 reviews with
            // 8 URLs shows 5 images and "+7". Without function there is no count tile at all.
            if (function != null && totalReviews > photos.size) {
                item {
                    TextView(
                        modifier = Modifier.clickable { function() },
                        value = "+${totalReviews - photos.size}"
                    )
                }
            }
        }
    }
}
