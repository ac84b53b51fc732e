package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** The query of a set/edit rating call: whose rating it is and which product it rates. */
data class RatingQueryParamters(
    var userId: String? = null,
    var skuId: String? = null
) : Serializable {

    /** The parameters as the service's query map, leaving out those not given. */
    fun toQueryMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        userId?.let { map["userId"] = it }
        skuId?.let { map["skuId"] = it }
        return map
    }
}
