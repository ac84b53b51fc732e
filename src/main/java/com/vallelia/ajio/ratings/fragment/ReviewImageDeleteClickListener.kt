/*
 * Handles a delete tap on a review image by hiding the keyboard and asking the fragment to call
 * the delete API.
 */
package com.vallelia.ajio.ratings.fragment

import com.vallelia.ajio.ratings.ReviewImageClickListener
import com.vallelia.ajio.utility.hideKeyboard

class ReviewImageDeleteClickListener(private val fragment: RatingBottomSheetFragment) :
    ReviewImageClickListener {
    override fun onItemClicked(position: Int, id: String) {
        fragment.view?.let {
            it.hideKeyboard()
        }
        // Positions outside the list are ignored, for example position 5 when only five images,
        // indexes 0 to 4, remain.
        if (position >= 0 && position < fragment.reviewsImageList.size) {
            fragment.callReviewDeleteImageApi(position, id)
        }
    }


}
