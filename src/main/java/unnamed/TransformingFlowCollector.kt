@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Running fold over emitted values. The accumulator must start as the NULL marker, which is
 * compared by identity.
 */
class TransformingFlowCollector<T>(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val transform: suspend (Any?, T) -> Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val currentState = accumulator.element
        // The first value is stored as is, later ones are folded into the stored state
        val newState: Any? = if (currentState === NULL) value else transform(currentState, value)
        // If transform throws, the earlier state stays. Summing 1, 2, 3 stores 1, 3, then 6.
        accumulator.element = newState
    }
}
