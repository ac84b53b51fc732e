/*
 * Passes each emitted value to a suspend predicate and increments the shared counter each time the
 * predicate returns true.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CountingFlowCollector(val action: suspend (Any?) -> Boolean, val counter: Ref.IntRef) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (action(value)) {
            counter.element++
        }
    }

}
