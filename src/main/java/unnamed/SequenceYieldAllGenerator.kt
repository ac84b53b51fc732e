/*
 * Yields every element of sequence, or the elements of fallback only when sequence is empty.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

internal suspend fun <T> SequenceScope<T>.sequenceYieldAllGenerator(sequence: Sequence<T>, fallback: () -> Sequence<T>) {
    val iterator = sequence.iterator()
    if (iterator.hasNext()) {
        // Reusing the already probed iterator keeps its first element and avoids iterating
        // sequence twice.
        yieldAll(iterator)
    } else {
        val other = fallback()
        yieldAll(other)
    }
}
