/*
 * Yields a running fold over a sequence. The first element is yielded unchanged, then each later
 * element yields operation(index, accumulator, element) with index counting from 1. For example,
 * a, b, c yields a, op(1, a, b), then op(2, that result, c); an empty source yields nothing.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

class IndexedScanSequence(
    private val source: Sequence<Any?>,
    private val operation: Function3<Int?, Any?, Any?, Any?>
) {

    suspend fun SequenceScope<Any?>.produce() {
        val iterator = source.iterator()
        if (!iterator.hasNext()) {
            return
        }
        var accumulator: Any? = iterator.next()
        yield(accumulator)
        var index = 1
        while (iterator.hasNext()) {
            val counter = index + 1
            // Once the index wraps past Int.MAX_VALUE it turns negative, and the scan throws
            // instead of passing that negative index on.
            if (index < 0) {
                throw ArithmeticException("Index overflow")
            }
            accumulator = operation.invoke(index, accumulator, iterator.next())
            yield(accumulator)
            index = counter
        }
    }
}
