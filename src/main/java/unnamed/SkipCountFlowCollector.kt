/*
 * Flow collector that drops the first skipCount values and forwards the rest downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SkipCountFlowCollector(
    val counter: Ref.IntRef,
    val skipCount: Int,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val currentCount = counter.element
        // For example, with skipCount 2 the first two values raise the shared counter to 1 and
        // then 2, and the third is forwarded. A skipCount of zero or less forwards every value.
        if (currentCount < skipCount) {
            counter.element = currentCount + 1
        } else {
            downstream.emit(value)
        }
    }
}
