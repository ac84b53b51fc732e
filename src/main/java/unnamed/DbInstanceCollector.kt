/*
 * Collects the wishlist sync flow built over the database-instance flow, running upstream work on
 * Dispatchers.Default and sending each result to FlowSink.
 */
package unnamed

import com.vallelia.ajio.closet.WishlistSyncFlow
import com.vallelia.ajio.data.database.AppDataBase
import com.vallelia.ajio.data.database.DatabaseCreator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

object DbInstanceCollector : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dbInstance: Flow<AppDataBase> = DatabaseCreator.getDBInstance()
        // collect suspends until the flow completes; catch sees only upstream failures, not ones
        // thrown inside FlowSink.
        dbInstance
            .let { dbInstance ->
                WishlistSyncFlow(dbInstance)
                    .flowOn(Dispatchers.Default)
                    .catch(FlowErrorHandler())
            }
            .collect(FlowSink)
    }
}
