/*
 * Collects the recently viewed query results into a collector, with an error handler catching
 * upstream failures first.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper
import com.vallelia.ajio.recentlyviewed.RVModel
import kotlinx.coroutines.flow.catch

internal suspend fun RVModel.collectRecentlyViewed() {
    RecentlyViewedDaoHelper.getRecentlyViewed(recentlyViewedQuery, mutableRVStoreData)
        .catch(RecentlyViewedErrorHandler(null))
        .collect(RecentlyViewedFlowCollector)
}
