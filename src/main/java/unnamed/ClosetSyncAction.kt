package unnamed

import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.services.data.Product.Product
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Syncs the given closet items and collects the resulting flow
 *
 * (Mended from a hand-written SuspendLambda state machine, which Kotlin source cannot build: that
 * called collect with an explicit continuation, and ClosetDaoHelper.syncClosetData gives an Rx
 * Single, not a Flow. The Single now runs inside a flow on the IO dispatcher, so its error still
 * goes to ClosetSyncErrorHandler. completion is kept for the one caller, NewClosetViewModel.)
 */
class ClosetSyncAction(
    val closetItems: List<Any>,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Upstream errors from the sync flow go to ClosetSyncErrorHandler instead of
        // reaching the collector.
        val catch = flow { emit(ClosetDaoHelper.syncClosetData(closetItems as List<Product>).blockingGet()) }
            .flowOn(Dispatchers.IO)
            .catch(ClosetSyncErrorHandler(null))
        val collector = ClosetSyncCollector
        catch.collect(collector)
    }
}
