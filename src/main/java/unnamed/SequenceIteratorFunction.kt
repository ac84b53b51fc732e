/*
 * Function object that returns a new iterator over the sequence it is given.
 */
package unnamed

object SequenceIteratorFunction : (Sequence<*>) -> Iterator<*> {
    override fun invoke(sequence: Sequence<*>): Iterator<*> {
        return sequence.iterator()
    }
}
