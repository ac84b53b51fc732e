package com.vallelia.ajio.services.data.ratings

import com.vallelia.ajio.services.data.Order.QuestionResponse
import com.vallelia.ajio.services.data.reviewRatings.CustomerReviewsModel
import java.io.Serializable

/**
 * A product's ratings: the overall figures and, per attribute (fit, fabric...), how buyers rated
 * it. Either may be missing.
 */
class RatingsResponse : Serializable {
    var aggregateRating: AggregateRating? = null
    var subRatings: ArrayList<SubRatings>? = null
    /** The product's first page of photo reviews and of text reviews, when asked for. */
    var imageReview: CustomerReviewsModel? = null
    var textReview: CustomerReviewsModel? = null
    /** The sub-rating questions to ask after a rating is set. */
    var questionResponse: QuestionResponse? = null
    /**
     * Kept on the page, not sent by the service: the review the user just marked helpful (-1 for
     * none), and whether the page came back from the login that marking needed.
     */
    @Transient var reviewIdChanged: Int? = -1
    @Transient var isFromLoginFlow: Boolean? = false
}

/** The overall rating: the average, how many rated, and the share of each star (in percent). */
class AggregateRating : Serializable {
    var averageRating: Double? = null
    var numUserRatings: Int? = null
    var percentage1StarRatings: Double? = null
    var percentage2StarRatings: Double? = null
    var percentage3StarRatings: Double? = null
    var percentage4StarRatings: Double? = null
    var percentage5StarRatings: Double? = null
}
