/*
 * Lazily yields the running fold of source: first initialValue, then the accumulator after each
 * element, so three elements give four values.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.sequence

class RunningFoldSequence<T, R>(
    private val initialValue: R,
    private val source: Sequence<T>,
    private val operation: (R, T) -> R
) {
    fun build(): Sequence<R> = sequence {
        var accumulator: R = initialValue
        yield(accumulator)
        for (element in source) {
            accumulator = operation(accumulator, element)
            yield(accumulator)
        }
    }
}
