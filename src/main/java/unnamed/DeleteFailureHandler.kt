/*
 * Handles a failed delete by logging the throwable. It then posts a failure callback carrying one
 * fixed error message to the view model's deletion LiveData.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import timber.log.Timber

internal class DeleteFailureHandler(private val viewModel: SharedWithMeViewModel) :
    Function1<Throwable?, Unit> {

    override fun invoke(it: Throwable?) {
        Timber.e(it)
        val dataError = DataError()
        val errorList: MutableList<DataError.ErrorMessage> = ArrayList()
        val errorMessage = DataError.ErrorMessage()
        errorMessage.setMessage("Unable to delete.")
        errorList.add(errorMessage)
        dataError.errors = errorList
        // postValue lets this run off the main thread, and observers receive the failure on the
        // main thread.
        viewModel.itemsToBeDeletedLiveData.postValue(DataCallback.onFailed(dataError))
    }
}
