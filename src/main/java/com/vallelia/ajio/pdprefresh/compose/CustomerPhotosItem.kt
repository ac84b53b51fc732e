/*
 * Wraps the customer-photo strip in a white, padded card with a title from string resources, and
 * draws nothing when there are no thumbnails. The total behind the "+N" tile comes from the
 * provider's image-review data. Taps on photos and on that tile go straight to the caller's
 * callbacks.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

@Composable
fun CustomerPhotosItem(
    provider: PDPInfoProvider?,
    thumbnailArray: MutableList<String>,
    function: (() -> Unit)? = null,
    imgClicked: (Int, Boolean, ProductReview?) -> Unit
) {
    if (thumbnailArray.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp),
            Arrangement.Top
        ) {
            val customerString =
                LocalContext.current.resources.getString(R.string.customer_photos)
            TextView(
                modifier = Modifier.padding(start = 7.dp),
                value = customerString,
                color = color_nero,
                size = 14.sp,
            )
            // An empty spacer padded 8dp on each side takes up 16dp between the title and the
            // strip.
            Spacer(modifier = Modifier.padding(8.dp))
            // A missing provider or count gives a total of 0, which hides the count tile. Review
            // is passed as null, so every photo tap reports a null review, with the flag left at
            // its default of true.
            CustomerPhotos(
                totalReviews = provider?.ratingInfo?.imageReview?.totalReviews ?: 0,
                review = null,
                list = thumbnailArray,
                function = function,
                imgClicked = { position, isCustomerPhotos, review ->
                    imgClicked(position, isCustomerPhotos, review)
                }
            )
        }
    }
}
