/*
 * Flow body that emits the initial value before anything else. It then collects upstream through
 * an UpstreamCollector, which gets the same accumulator reference, the operation and the
 * downstream collector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectLatestSuspend(
    val upstream: Flow<Any?>,
    val initial: Any?,
    val operation: suspend (Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val accumulator = Ref.ObjectRef<Any?>()
        accumulator.element = initial
        collector.emit(accumulator.element)
        upstream.collect(UpstreamCollector(accumulator, operation, collector))
    }
}
