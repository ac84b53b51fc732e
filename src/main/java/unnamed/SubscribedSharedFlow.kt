@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

public class SubscribedSharedFlow(
    @JvmField val sharedFlow: SharedFlow<Any?>,
    @JvmField val action: suspend FlowCollector<Any?>.() -> Unit
) : SharedFlow<Any?> {
    override val replayCache: List<Any?>
        get() = sharedFlow.replayCache

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Each collect gets its own wrapper around action, while replayCache passes straight through
        // from sharedFlow.
        val flowCollector = SubscribedFlowCollector(collector, action)
        sharedFlow.collect(flowCollector)
    }

}
