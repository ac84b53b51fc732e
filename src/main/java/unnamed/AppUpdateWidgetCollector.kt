/*
 * Fetches the repository's app update widget flow for this content, handles upstream failures, and
 * hands every emission to a collector bound to this position.
 */
package unnamed

import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.services.data.Home.HomeContentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class AppUpdateWidgetCollector(
    private val viewModel: AjioHomeViewModel,
    private val data: HomeContentData,
    private val position: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.repo.addAppUpdateWidget(data, "VM")
            .catch(AppUpdateWidgetErrorHandler(viewModel, position, null))
        flow.collect(AppUpdateWidgetResultCollector(viewModel, position))
    }
}
