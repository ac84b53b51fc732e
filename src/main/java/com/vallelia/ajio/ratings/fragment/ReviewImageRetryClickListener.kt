/*
 * Restarts a failed review-image upload by resetting the item's progress and status, redrawing its
 * row, re-checking the error message and starting the upload again.
 */
package com.vallelia.ajio.ratings.fragment

import com.vallelia.ajio.ratings.ReviewImageClickListener
import com.vallelia.ajio.ratings.constants.ReviewImageUploadStatus
import com.vallelia.ajio.utility.hideKeyboard

class ReviewImageRetryClickListener(
    private val fragment: RatingBottomSheetFragment
) : ReviewImageClickListener {
    override fun onItemClicked(position: Int, id: String) {
        fragment.view?.let {
            it.hideKeyboard()
        }
        val reviewImage = fragment.reviewsImageList[position]
        // Progress restarts at 0 and the status is stored as the enum's name string, IN_PROGRESS.
        reviewImage.imageUploadProgressPercent = 0
        reviewImage.imageUploadStatus = ReviewImageUploadStatus.IN_PROGRESS.toString()
        fragment.reviewsImageList[position] = reviewImage
        fragment.imageAdapter?.notifyItemChanged(position)
        // Runs after the status update, so the check sees this image as in progress rather than
        // errored.
        fragment.checkForImageUploadErrorMessage()
        fragment.uploadImage(position, reviewImage)
    }
}
