package com.vallelia.ajio.ratings.listeners

import com.vallelia.ajio.services.data.ratings.RatingsQuestionsResponseModel

/** Told when the user picks (or clears) the response to a sub-rating question. */
interface QuestionResponseClickListener {
    fun onQuestionResponseClicked(ratingsQuestionsResponseModel: RatingsQuestionsResponseModel)
}
