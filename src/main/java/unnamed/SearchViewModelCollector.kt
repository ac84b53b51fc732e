/*
 * Routes each emitted flow value into a view model state picked by mode: 0 for counts, 1 for the
 * secondary data callback, and anything else for the main one.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.data.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelCollector(val viewModel: SearchViewModel,
    val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a Number; zero or negative counts leave countState unchanged.
                val size: Int = (value as Number).toInt()
                if (size > 0) {
                    viewModel.countState.setValue(size)
                }
            }
            1 -> {
                val result: DataCallback<*> = (value as DataCallback<*>)
                viewModel.secondaryDataCallbackState.setValue(result)
            }
            else -> {
                val result: DataCallback<*> = (value as DataCallback<*>)
                viewModel.dataCallbackState.setValue(result)
            }
        }
    }

}
