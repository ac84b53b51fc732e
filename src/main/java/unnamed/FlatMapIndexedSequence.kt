@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.throwIndexOverflow

/**
 * Returns a sequence of all elements from the iterators that [flatten] produces for the results of
 * [transform] invoked on each element of the original sequence and its index.
 *
 * The operation is _intermediate_ and _stateless_.
 */
public inline fun <T, R, E> Sequence<T>.flatMapIndexedSequence(
    crossinline transform: (index: Int, T)->R,
    crossinline flatten: (R) -> Iterator<E>,
): Sequence<E> {
    return sequence {
        var index = 0
        for (element in this@flatMapIndexedSequence) {
            // index turns negative only after Int.MAX_VALUE increments. Throwing here keeps
            // indexes from wrapping to negative values.
            if (index < 0) throwIndexOverflow()
            val result = transform(index++, element)
            yieldAll(flatten(result))
        }
    }
}
