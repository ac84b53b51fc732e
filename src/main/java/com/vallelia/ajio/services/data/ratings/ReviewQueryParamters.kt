package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** The query of a review submit or review image upload: who reviews which product, and the text. */
data class ReviewQueryParamters(
    var userId: String? = null,
    var skuId: String? = null,
    var reviewId: String? = null,
    var reviewText: String? = null
) : Serializable {

    /** The parameters as the service's query map, leaving out those not given. */
    fun toQueryMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        userId?.let { map["userId"] = it }
        skuId?.let { map["skuId"] = it }
        reviewId?.let { map["reviewId"] = it }
        reviewText?.let { map["reviewText"] = it }
        return map
    }
}
