/*
 * When the shared closet flow fails, builds a DataError holding one fixed message and posts it as
 * a failed callback to the view model's shared-with-me LiveData. The throwable itself is not read.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel

import kotlinx.coroutines.flow.FlowCollector

class SharedClosetErrorHandler(
    private val viewModel: SharedWithMeViewModel
) {
    suspend operator fun
            FlowCollector<*>.invoke(throwable: Throwable): Unit {
        val dataError = DataError()
        val mutableListOf = mutableListOf<DataError.ErrorMessage>()
        DataError.ErrorMessage().apply { message = "We are unable to fetch the shared closet items." }.let {
            mutableListOf.add(it)
        }
        dataError.errors = mutableListOf
        viewModel.listSharedWithMeLiveData.value = DataCallback.onFailed(dataError)
    }
}
