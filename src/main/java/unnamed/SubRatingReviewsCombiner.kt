package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.utils.SubRatingAndReviewsType

object SubRatingReviewsCombiner : Function2<DataCallback<*>, DataCallback<*>, DataCallback<SubRatingAndReviewsType>> {
    override fun invoke(subRatingResponse: DataCallback<*>, reviewsResponse: DataCallback<*>): DataCallback<SubRatingAndReviewsType> {
        // Always a success whatever state each response holds, so consumers check each one.
        return DataCallback.onSuccess(SubRatingAndReviewsType(subRatingResponse, reviewsResponse))
    }
}
