/*
 * Deletes a review image when the device is online, passing the stored index along with both ids
 * to the fragment's view model. When offline it shows a short toast instead. It returns null only
 * when online with no view model, and Unit in every other case.
 */
package unnamed

import com.drarorel.ril.core.utils.NetworkUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.utility.UiUtils

class ReviewImageDeleteAction(
    private val fragment: RatingBottomSheetFragment,
    private val index: Int
) : (Long, Long) -> Unit? {
    override operator fun invoke(reviewId: Long, imageId: Long): Unit? {
        return if (NetworkUtil.isConnectedToInternet(AJIOApplication.getContext())) {
            val viewModel = fragment.mViewModel
            if (viewModel != null) {
                viewModel.deleteReviewImage(reviewId, imageId, index)
                Unit
            } else {
                null
            }
        } else {
            val msg = UiUtils.getString(R.string.pesdk_internet_alert_msg)
            val errorFormat = UiUtils.getString(R.string.acc_error_message)
            // The alert text goes in both as is and as the argument of the error format string.
            UiUtils.showShortToast(msg, String.format(errorFormat, *arrayOf<Any?>(msg)))
            Unit
        }
    }
}
