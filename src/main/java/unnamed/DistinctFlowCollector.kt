package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

// Maps each value to a key and drops it when the parent's comparison says the key matches the
// previous one; all other values are forwarded to the downstream collector.
class DistinctFlowCollector(
    val parent: TransformingFlow,
    val previous: Ref.ObjectRef<Any?>,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapped = parent.mapper(value)
        val prev = previous.element
        // NULL means nothing has passed yet, so the first value always goes through; the handler
        // compares keys only from the second value on.
        if (prev != NULL && parent.handler(prev, mapped) as Boolean) return
        previous.element = mapped
        downstream.emit(value)
    }
}
