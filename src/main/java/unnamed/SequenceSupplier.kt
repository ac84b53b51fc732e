/*
 * Each get call asks the sequence for a new iterator and wraps it in a spliterator.
 */
package unnamed

import java.util.function.Supplier

class SequenceSupplier(val sequence: Sequence<*>) :Supplier<Any?> {

    override fun get(): Any? {
        return SpliteratorUtils.spliteratorOf(this.sequence.iterator())
    }
}
