@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.paging.ChannelFlowCollector
import androidx.paging.SimpleProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * Producer body that collects the latest values of `flow` and hands each one, together with a
 * collector that sends into the producer scope, to `transform`.
 */
class CollectLatestProducer<T : Any, R : Any>(
    private val flow: Flow<T>,
    private val transform: suspend (FlowCollector<R>, T) -> Unit,
) {
    suspend fun produce(scope: SimpleProducerScope<R>) {
        val collector = ChannelFlowCollector(scope)
        // collectLatest cancels a transform still running when a newer value arrives, so slow work
        // for stale values never finishes.
        flow.collectLatest { value -> transform(collector, value) }
    }
}
