/*
 * Function object that returns the iterator of whatever sequence it is given.
 */
package unnamed

object SequenceIteratorReference : Function1<Sequence<Any>, Iterator<Any>> {
    override fun invoke(p1: Sequence<Any>): Iterator<Any> = p1.iterator()
}
