/*
 * Handles the outcome of deleting a rating image. The pair carries the image index and the data
 * callback, and the fragment is told to remove that index only when the callback is valid and
 * reports SUCCESS.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.utility.AppUtils
import timber.log.Timber

class DeleteRatingCallback constructor(
    private val fragment: RatingBottomSheetFragment
) : (Pair<Int, DataCallback<*>?>) -> Unit {

    override fun invoke(result: Pair<Int, DataCallback<*>?>) {
        val imageIndex = result.first
        val dataCallback = result.second
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback != null && dataCallback.status == DataCallback.SUCCESS) {
                fragment.onItemDeleted(imageIndex)
            } else if (dataCallback != null && dataCallback.status == DataCallback.FAILURE) {
                Timber.Forest.d("Error while deleting")
            }

        }
    }
}
