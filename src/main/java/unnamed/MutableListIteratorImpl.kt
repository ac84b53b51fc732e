/*
 * Bidirectional cursor over a mutable list, with index sitting between elements: next reads at
 * index and then advances, while previous steps back and then reads.
 */
package unnamed

internal class MutableListIteratorImpl(val list: MutableList<Any?>, var index: Int) :
    MutableListIterator<Any?> {

    override fun hasNext(): Boolean = index < list.size

    override fun hasPrevious(): Boolean = index > 0

    override fun next(): Any? = list[index++]

    override fun nextIndex(): Int = index

    override fun previous(): Any? = list[--index]

    override fun previousIndex(): Int = index - 1

    /**
     * Inserts at the cursor and moves past the new element, so next still returns the element that
     * followed.
     */
    override fun add(element: Any?) {
        list.add(index, element)
        index++
    }

    override fun remove() {
        // Both remove and set act on the element at index - 1, whichever direction the cursor last
        // moved.
        list.removeAt(--index)
    }

    override fun set(element: Any?) {
        list[index - 1] = element
    }
}
