/*
 * Each index passes through reverseElementIndex before the delegate is read, so later changes to
 * the delegate show through. Size is always the delegate's size. Every iterator comes from the
 * library's read-only reversed iterator, starting at the given index or 0.
 */
package unnamed

import kotlin.collections.`ReversedListReadOnly$listIterator$1`

// Read-only view of delegate in reverse order
class ReversedList(val delegate: List<Any?>) : AbstractList<Any?>() {
    override fun listIterator(): ListIterator<Any?> {
        return `ReversedListReadOnly$listIterator$1`(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        return `ReversedListReadOnly$listIterator$1`(this, index)
    }

    override val size: Int get() = delegate.size
    override fun get(index: Int): Any? {
        return delegate[reverseElementIndex(this, index)]
    }

    override fun iterator(): Iterator<Any?> {
        return `ReversedListReadOnly$listIterator$1`(this, 0)
    }
}
