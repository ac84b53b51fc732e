package com.vallelia.ajio.pdprefresh.epoxymodels

import androidx.compose.runtime.Composable
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.compose.CustomerPhotosItem
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

/**
 * The product page's customer photos (its ratings row above is RATING AND REVIEW MODEL's): a tap on
 * "+N" opens all the photos (onCustomerPhotoClick), a tap on a photo goes to the page's photo handling.
 */
@Composable
fun PDPCustomerPhotosReviewLayout(
    pdpInfoProvider: PDPInfoProvider,
    rateReviewClickListener: RateReviewClickListener,
    thumbnailArray: List<String>,
    onCustomerPhotoClick: (() -> Unit)?
) {
    CustomerPhotosItem(pdpInfoProvider, thumbnailArray.toMutableList(), onCustomerPhotoClick) { index, isCustomerPhoto, review ->
        rateReviewClickListener.onImageClicked(index, isCustomerPhoto, review)
    }
}
