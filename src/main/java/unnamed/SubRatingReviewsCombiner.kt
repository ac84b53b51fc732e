/*
 * Merges a sub-rating result and a reviews result into one DataCallback.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.utils.SubRatingAndReviewsType
import com.vallelia.ajio.services.data.ratings.ReviewsResponse
import com.vallelia.ajio.services.data.ratings.SubRatingResponse

object SubRatingReviewsCombiner : Function2<DataCallback<SubRatingResponse>, DataCallback<ReviewsResponse>, DataCallback<SubRatingAndReviewsType>> {
    override fun invoke(subRatingResponse: DataCallback<SubRatingResponse>, reviewsResponse: DataCallback<ReviewsResponse>): DataCallback<SubRatingAndReviewsType> {
        // Always reports success, with both inputs wrapped as they are, whatever state either
        // input is in.
        return DataCallback.onSuccess(SubRatingAndReviewsType(subRatingResponse, reviewsResponse))
    }
}
