/*
 * Ignores the tapped position and id and only tells the fragment its review images changed.
 */
package com.vallelia.ajio.ratings.fragment

import com.vallelia.ajio.ratings.ReviewImageClickListener

class ReviewImageRefreshClickListener(
    private val fragment: RatingBottomSheetFragment
) : ReviewImageClickListener {
    override fun onItemClicked(position: Int, id: String) {
        fragment.onReviewImagesChanged()
    }
}
