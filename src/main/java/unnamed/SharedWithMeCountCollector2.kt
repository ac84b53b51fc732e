/*
 * A flow collector that posts each emitted count to the view model's delete-items LiveData,
 * wrapped as a success result.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.flow.FlowCollector

class SharedWithMeCountCollector2(public val viewModel: SharedWithMeViewModel) :
    FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // postValue lets emit run off the main thread. If several values arrive before the main
        // thread handles them, only the last one is delivered.
        this.viewModel.deleteItemsLiveData.postValue(DataCallback.onSuccess(value))
    }
}
