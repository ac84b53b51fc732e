/*
 * Forwards indexed values, unwrapped, to a downstream collector only when their index exceeds the
 * counter held in the shared IntRef.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IndexedValueFilter(
    private val lastIndex: Ref.IntRef,
    private val downstream: FlowCollector<Any>
) : FlowCollector<IndexedValue<Any>> {

    override suspend fun emit(value: IndexedValue<Any>) {
        emitIfNewer(value)
    }

    // Forwards only values whose index is past the last one forwarded.
    suspend fun emitIfNewer(value: IndexedValue<Any>) {
        val index = value.index
        val lastIdx = lastIndex.element
        // With lastIndex 2, index 3 is emitted and stored, while a later 3 or 1 is dropped.
        if (index > lastIdx) {
            downstream.emit(value.value)
            lastIndex.element = index
        }
    }
}
