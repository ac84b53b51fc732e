@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

public class SubscribedSharedFlow(
    @JvmField val a: SharedFlow<Any?>,
    @JvmField val b: suspend FlowCollector<Any?>.() -> Unit
) : SharedFlow<Any?> {
    override val replayCache: List<Any?>
        get() = a.replayCache

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Each collect gets its own wrapper around b, while replayCache passes straight through
        // from a.
        val flowCollector = SubscribedFlowCollector(collector, b)
        a.collect(flowCollector)
    }

}
