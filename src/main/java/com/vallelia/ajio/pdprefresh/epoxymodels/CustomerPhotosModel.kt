/*
 * Hosts a Compose layout inside a view-binding Epoxy model for the customer photos and reviews
 * row. Each bind passes the provider, the review listener, the thumbnail strings and the optional
 * photo-click callback straight to PDPCustomerPhotosReviewLayout.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.EpoxyCustomerPhotosReviewsBinding
import com.vallelia.ajio.delegates.ViewBindingEpoxyModel
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

data class CustomerPhotosModel(
    val pdpInfoProvider: PDPInfoProvider,
    val rateReviewClickListener: RateReviewClickListener,
    val thumbnailArray: List<String>,
    val onCustomerPhotoClick: (() -> Unit)? = null
) : ViewBindingEpoxyModel<EpoxyCustomerPhotosReviewsBinding>(R.layout.epoxy_customer_photos_reviews) {
    /**
     * Runs with the binding as receiver, so composeView comes from epoxy_customer_photos_reviews,
     * and each setContent replaces the content set by an earlier bind.
     */
    override fun EpoxyCustomerPhotosReviewsBinding.bind() {
        composeView.setContent {
            PDPCustomerPhotosReviewLayout(
                pdpInfoProvider,
                rateReviewClickListener,
                thumbnailArray,
                onCustomerPhotoClick
            )
        }
    }
}
