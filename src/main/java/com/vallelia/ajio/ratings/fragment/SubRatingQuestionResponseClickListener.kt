/*
 * Keeps the fragment's list of sub-rating question responses in step with taps. A response for a
 * question id not yet in the list is appended; one for a listed question replaces that entry, or
 * removes it when it has no response id. The fragment's product rating is first refreshed from its
 * ratings model.
 */
package com.vallelia.ajio.ratings.fragment

import com.vallelia.ajio.ratings.listeners.QuestionResponseClickListener
import com.vallelia.ajio.services.data.ratings.RatingsQuestionsResponseModel
import com.vallelia.ajio.utility.hideKeyboard

class SubRatingQuestionResponseClickListener(
    private val fragment: RatingBottomSheetFragment
) : QuestionResponseClickListener {

    override fun onQuestionResponseClicked(ratingsQuestionsResponseModel: RatingsQuestionsResponseModel) {
        fragment.view?.let {
            it.hideKeyboard()
        }
        fragment.productRating = fragment.ratingsModel?.productRating
        // The index is -1 both when no entry matches and when the list is null; in the null case
        // the add below does nothing.
        val index = fragment.questionResponses?.indexOfFirst {
            it.questionId == ratingsQuestionsResponseModel.questionId
        } ?: -1
        if (index == -1) {
            fragment.questionResponses?.add(ratingsQuestionsResponseModel)
        } else {
            // A response without an id clears the stored answer for this question
            ratingsQuestionsResponseModel.responseId?.toInt()?.let {
                // Stores a fresh model built from four fields, not the clicked instance. Example:
                // question q2 at index 1 with response id 3 replaces entry 1; with a null id,
                // entry 1 is removed and later entries shift down.
                val ratingQuestionResponseModel = RatingsQuestionsResponseModel(
                    ratingsQuestionsResponseModel.questionId,
                    ratingsQuestionsResponseModel.responseId,
                    ratingsQuestionsResponseModel.responseText,
                    ratingsQuestionsResponseModel.questionText
                )
                fragment.questionResponses?.set(index, ratingQuestionResponseModel)
            } ?: fragment.questionResponses?.removeAt(index)
        }
    }
}
