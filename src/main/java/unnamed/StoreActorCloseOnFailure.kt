/*
 * Ignores the collector and the failure cause, and only closes the given store actor through
 * doClose.
 */
package unnamed

import androidx.paging.multicast.StoreRealActor
import kotlinx.coroutines.flow.FlowCollector

class StoreActorCloseOnFailure(private val actor: StoreRealActor<*>) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        actor.doClose()
    }

}
