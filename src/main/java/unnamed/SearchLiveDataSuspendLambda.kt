/*
 * Runs an instant search for a query on the IO dispatcher and publishes the result to the view
 * model's live data. When CommonUtils.isGlpPsType() holds, the Glp search runs first and the
 * wait-time search serves as the fallback. Otherwise the plain instant search runs.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.utility.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchLiveDataSuspendLambda(
    private val viewModel: SearchViewModel,
    private val query: String?,
    private val showWaitTimeResponse: Boolean,
) {
    private var resultLiveData: MutableLiveData<DataCallback<*>>? = null

    public suspend fun invokeSuspend() {
        resultLiveData = viewModel.liveData
        val result = withContext(Dispatchers.IO) {
            // Get the response from the API
            if (CommonUtils.getInstance().isGlpPsType()) {
                val response = viewModel.searchApiRepo.callInstantSearchGlp(query)
                // The Glp response is kept only when its status is 1 and showWaitTimeResponse is
                // set. In every other case, a null response included, the wait-time search is
                // called instead.
                if ((response?.status == 1) && showWaitTimeResponse)
                    response
                else
                    viewModel.searchApiRepo.callWaitTimeInstantSearch(query)
            } else {
                viewModel.searchApiRepo.callInstantSearch(query)
            }
        }
        // The live data reference is taken before the IO work. The result is set through value,
        // not postValue, so the caller must resume on the main thread.
        resultLiveData?.value = result
    }
}
