/*
 * Turns a failed restore into a failure callback by logging the stored error and posting a
 * one-message error to the view model's delete-items live data.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

class RestoreErrorHandler(private val viewModel: SharedWithMeViewModel) {
    /**
     * Must be assigned before handle runs, or reading it throws.
     */
    lateinit var error: Throwable

    suspend fun FlowCollector<DataCallback<Pair<Boolean, String>>>.handle() {
        Timber.e(error)
        val errorList = ArrayList<DataError.ErrorMessage>()
        val errorMessage = DataError.ErrorMessage()
        errorMessage.message = "Unable to restore."
        errorList.add(errorMessage)
        val errors = DataError()
        errors.errors = errorList
        // Posts rather than sets the value, so this may run off the main thread.
        viewModel.deleteItemsLiveData.postValue(DataCallback.onFailed(errors))
    }
}
