/*
 * Hosts the Compose TopReviews content in the composeView of the epoxy_customer_photos_reviews
 * layout, handing it the review click listener and info provider on each bind.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.compose.TopReviews
import com.vallelia.ajio.databinding.EpoxyCustomerPhotosReviewsBinding
import com.vallelia.ajio.delegates.ViewBindingEpoxyModel
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

/**
 * Because this is a data class, equality covers all four constructor values, so reviewIdChanged
 * and isFromLoginFlow count toward equality even though bind never reads them.
 */
data class ReviewContainerModel(
    val pdpInfoProvider: PDPInfoProvider,
    val rateReviewClickListener: RateReviewClickListener,
    var reviewIdChanged : Int? = -1,
    var isFromLoginFlow: Boolean? = false
):ViewBindingEpoxyModel<EpoxyCustomerPhotosReviewsBinding>(
    R.layout.epoxy_customer_photos_reviews
) {
    override fun EpoxyCustomerPhotosReviewsBinding.bind() {
        composeView.setContent {
            TopReviews(rateReviewClickListener, pdpInfoProvider)
        }
    }
}
