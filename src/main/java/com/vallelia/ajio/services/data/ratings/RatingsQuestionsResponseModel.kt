package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** The user's answer to one sub-rating question: the question, and the response picked (if any). */
data class RatingsQuestionsResponseModel(
    var questionId: Int? = null,
    var responseId: String? = null,
    var responseText: String? = null,
    var questionText: String? = null
) : Serializable
