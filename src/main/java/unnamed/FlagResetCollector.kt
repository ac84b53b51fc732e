package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector wrapper that sets [flag] to false on every emission and then forwards the value
 * downstream.
 */
class FlagResetCollector<T>(
    private val flag: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The flag is cleared before forwarding, so downstream code already sees false.
        flag.element = false
        downstream.emit(value)
    }
}
