/*
 * Collects cart counts from a flow: each value is logged, then written to the home view model's
 * rvRowCountLiveData.
 */
package unnamed

import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HomeCartCountCollector(
    val homeViewModel: AjioHomeViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Timber.d("add item cart success")
        homeViewModel.rvRowCountLiveData.value = value
    }
}
