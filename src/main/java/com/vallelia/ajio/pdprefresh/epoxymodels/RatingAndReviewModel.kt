/*
 * Epoxy model for the rating and review block that logs sub-ratings to analytics when present and
 * then draws the rating view into the binding.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.PdpRatingReviewParentBinding
import com.vallelia.ajio.delegates.ViewBindingEpoxyModel
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils

data class RatingAndReviewModel(val pdpInfoProvider: PDPInfoProvider,
                                val rateReviewClickListener: RateReviewClickListener)
    : ViewBindingEpoxyModel<PdpRatingReviewParentBinding>(R.layout.pdp_rating_review_parent) {

    override fun PdpRatingReviewParentBinding.bind() {

        // When subRatings is null or empty the analytics call is skipped; otherwise it runs on
        // every bind, not only the first.
        val subRatings = pdpInfoProvider.getRatingInfo()?.subRatings

        if(!subRatings.isNullOrEmpty()){
            RatingGAutils.logGAForSubrating(pdpInfoProvider.getRatingInfo()?.subRatings, pdpInfoProvider)
        }

        // The binding itself is passed, so the helper fills these views and wires the click
        // listener.
        UtilsReviews.setRatingView(pdpInfoProvider, this, rateReviewClickListener)
    }
}
