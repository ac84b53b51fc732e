// NULL is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Cold flow in which each collect call creates its own previous-value holder, starting at the NULL
 * surrogate. It then collects upstream through a TransformingCollector given this flow, that
 * holder and the downstream collector.
 */
class TransformingFlow(
    val upstream: Flow<Any?>,
    val mapper: (Any?) -> Any?,
    val handler: (Any?, Any?) -> Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val previous = Ref.ObjectRef<Any?>()
        // NULL surrogate: no value collected yet
        previous.element = NULL
        upstream.collect(TransformingCollector(this, previous, collector))
    }

}
