/*
 * Collects the cached page event flow while a TakeWhilePredicate holds, passing each value through
 * IndexedValueFilter to the collector.
 */
package unnamed

import androidx.paging.CachedPageEventFlow

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt

suspend fun PageEventCollector2(other: CachedPageEventFlow,
  collector: FlowCollector<Any?>,
) {
    val ref: Ref.IntRef = Ref.IntRef()
    // The counter starts at Int.MIN_VALUE and is shared with the filter.
    ref.element = Int.MIN_VALUE
    val flow = FlowKt.takeWhile(other.c, TakeWhilePredicate(null))
    val valueFilter: IndexedValueFilter = IndexedValueFilter(ref, collector)
    flow.collect(valueFilter)
}
