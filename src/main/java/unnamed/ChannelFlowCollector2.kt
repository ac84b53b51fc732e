/*
 * Collects a ChannelFlow by starting its producer in the given scope and re-emitting each received
 * element into the collector until the channel closes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
suspend fun <T> collectChannelFlow(scope: CoroutineScope, collector: FlowCollector<T>, channelFlow: ChannelFlow<T>) {
    collector.emitAll(channelFlow.produceImpl(scope))
}
