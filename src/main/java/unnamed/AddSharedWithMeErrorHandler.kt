/*
 * Logs the throwable from a failed shared-with-me add and publishes a failed callback with an
 * empty DataError to the view model's LiveData. This lets observers react to the failure.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import timber.log.Timber

/**
 * Catches a failed insert of a shared-with-me product.
 */
class AddSharedWithMeErrorHandler {
    companion object {
        @JvmStatic
        fun run(viewModel: SharedWithMeViewModel, throwable: Throwable?) {
            Timber.e("SharedWithMeViewModel addSharedWithMe throwable: " + throwable)
            // LiveData allows setValue only on the main thread, so run must be called there.
            viewModel.sharedWithMeLiveData.setValue(DataCallback.onFailed(DataError()))
        }
    }
}
