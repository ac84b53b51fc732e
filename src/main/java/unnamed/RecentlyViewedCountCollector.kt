/*
 * Collects the recently viewed count flow into HomeCartCountCollector for the home view model.
 * Upstream errors are routed to HomeErrorHandler built from the same view model.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import kotlinx.coroutines.flow.catch

class RecentlyViewedCountCollector(
    private val ajioHomeViewModel: AjioHomeViewModel
) {
    suspend operator fun invoke() {
        RecentlyViewedDaoHelper.getRecentlyViewedCount()
            .catch { HomeErrorHandler(ajioHomeViewModel).handle(it) }
            .collect(HomeCartCountCollector(ajioHomeViewModel))
    }
}
