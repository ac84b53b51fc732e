/*
 * Collects the StateFlow into the given collector through StartOnceCollector, with a new
 * BooleanRef flag for each collect call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

class BooleanStateFlowCollector(private val flow: StateFlow<Any?>) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(StartOnceCollector(Ref.BooleanRef(), collector))
    }

}
