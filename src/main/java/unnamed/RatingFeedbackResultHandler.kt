/*
 * Callback that feeds the unrated-items LiveData of a RatingFeedbackViewModel. Kind 0 treats the
 * value as a DataCallback and sets it directly. Any other kind treats it as a Throwable and sets
 * the result of ApiErrorRepo.handleApiException, tagged "unratedItemRatingsReviews".
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.viewmodel.RatingFeedbackViewModel

class RatingFeedbackResultHandler(val viewModel: RatingFeedbackViewModel,val kind:Int): (Any?) -> Unit
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value:Any?)
    {
        when(kind)
        {
            0->
            {
                (viewModel.unratedItemsLiveData as MutableLiveData<Any?>).value=value as DataCallback<*>?

            }
            else->
            {
                viewModel.unratedItemsLiveData.value= ApiErrorRepo.handleApiException(value as Throwable,"unratedItemRatingsReviews")
            }
        }
    }

}
