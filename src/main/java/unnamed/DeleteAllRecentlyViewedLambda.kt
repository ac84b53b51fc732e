/*
 * Wraps a suspend routine that clears all recently viewed entries, so it can be started as a block
 * inside a CoroutineScope.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class DeleteAllRecentlyViewedLambda : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Runs clearRecentlyViewed in the caller's continuation without a dispatcher; the scope
        // argument is unused, and the result may be the suspended marker while the flow is
        // collected.
        return (::clearRecentlyViewed).startCoroutineUninterceptedOrReturn(continuation)
    }

    // Deletes every recently viewed entry; errors of the flow are handled by the catch operator
    private suspend fun clearRecentlyViewed() {
        RecentlyViewedDaoHelper.deleteAllEntries()
            .catch(DeleteEntriesErrorHandler(null))
            .collect(DeleteEntriesCollector.INSTANCE)
    }
}
