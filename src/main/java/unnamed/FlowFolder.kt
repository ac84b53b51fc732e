/*
 * Folds a flow into one value, element by element, in collection order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

abstract class FlowFolder {

    companion object {

        @JvmStatic
        suspend fun fold(
            flow: Flow<Any?>,
            initial: Any?,
            operation: suspend (Any?, Any?) -> Any?
        ): Any? {

            // The accumulator lives in a Ref so the collector lambda can replace it. With initial
            // 0, a sum operation and elements 1, 2, 3 it becomes 6; an empty flow returns initial
            // unchanged.
            val ref = Ref.ObjectRef<Any?>()
            ref.element = initial

            val collector =
                FlowCollector<Any?> { value ->
                    ref.element = operation(ref.element, value)
                }

            flow.collect(
                collector
            )

            return ref.element
        }
    }
}
