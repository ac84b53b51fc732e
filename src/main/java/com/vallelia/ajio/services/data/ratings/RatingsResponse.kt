package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/**
 * A product's ratings: the overall figures and, per attribute (fit, fabric...), how buyers rated
 * it. Either may be missing.
 */
class RatingsResponse : Serializable {
    var aggregateRating: AggregateRating? = null
    var subRatings: ArrayList<SubRatings>? = null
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
