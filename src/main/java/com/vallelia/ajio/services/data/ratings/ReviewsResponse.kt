package com.vallelia.ajio.services.data.ratings

import java.io.Serializable

/**
 * The service's answer to a review submit or a review image upload: the review's id and, for an
 * upload, the id and url the stored image got.
 */
class ReviewsResponse : Serializable {
    var reviewId: String? = null
    var imageId: String? = null
    var imageUrl: String? = null
    var message: String? = null
}
