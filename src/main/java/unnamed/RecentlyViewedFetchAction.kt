/*
 * Runs as a suspend block that fetches recently viewed products for one experience and stores
 * them. The results go into the model's live data holders.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper
import com.vallelia.ajio.data.database.entity.ProductExperience
import com.vallelia.ajio.recentlyviewed.RVModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class RecentlyViewedFetchAction(val experience: ProductExperience, val model: RVModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The catch operator sends upstream errors to FlowErrorLogger4, so they reach it instead
        // of the collector.
        RecentlyViewedDaoHelper.fetchAndInsertRecentlyViewed(experience, model.fetchRecentlyViewedLiveData, model.mutableRVStoreData)
                .catch(FlowErrorLogger4())
                .collect(RecentlyViewedCollector)

    }

}
