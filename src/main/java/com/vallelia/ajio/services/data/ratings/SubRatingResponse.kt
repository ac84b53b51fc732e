package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/** The service's answer to a sub-rating submit or a review image delete: whether it was done. */
class SubRatingResponse : Serializable {
    var status: String? = null
    var message: String? = null
}
