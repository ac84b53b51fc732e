package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that stores each emitted value into a [Ref.ObjectRef]
 * ("latest value" capture). Implements [FlowCollector] so it can be passed directly
 * to `Flow.collect(...)`.
 */
class RefStoringCollector(
    val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each emission overwrites the last, so after collect only the final value remains; an
        // empty flow leaves the ref untouched.
        ref.element = value
    }
}
