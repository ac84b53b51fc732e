package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** One answer about an attribute (e.g. "True to size") and the share of buyers who gave it. */
class AttributeRatings : Serializable {
    var text: String? = null
    var percentageRating: Double? = null
}
