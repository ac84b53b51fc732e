/*
 * Holds a sub-rating result and a review result, each wrapped in DataCallback, so both can be
 * delivered as one value.
 */
package com.vallelia.ajio.ratings.utils

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.ratings.ReviewsResponse
import com.vallelia.ajio.services.data.ratings.SubRatingResponse

class SubRatingAndReviewsType(var subRatingResponse : DataCallback<SubRatingResponse>,
                              var reviewsResponse : DataCallback<ReviewsResponse>
)
