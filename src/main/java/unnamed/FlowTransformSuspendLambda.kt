package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 passes both arguments straight to transform; any other mode expects a collector and an
 * array of values.
 */
class FlowTransformSuspendLambda(
    @JvmField val transform: suspend (Any?, Any?) -> Any?,
    @JvmField val mode: Int,
) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> return transform(first, second)
            else -> {
                // Receives the collector and the array of latest values, then emits the transformed pair.
                val collector = first as FlowCollector<Any?>
                // Only the first two entries are used; a shorter array throws.
                val values = second as Array<Any?>
                collector.emit(transform(values[0], values[1]))
                return Unit
            }
        }
    }
}
