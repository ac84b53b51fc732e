/*
 * Deletes all recently viewed entries by collecting the helper's flow, discarding both its values
 * and any error it emits.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper
import kotlinx.coroutines.flow.catch

public suspend fun deleteAllRecentlyViewed() {
    return RecentlyViewedDaoHelper.deleteAllEntries().catch {
    }.collect {
    }
}
