/*
 * Presents the range from offset up to endIndex of a backing MutableList as a list of its own.
 * Each index is shifted by adding offset, and every change is written straight through to the
 * backing list. Only endIndex moves: each add raises it and each removal lowers it, so the window
 * keeps covering the same elements as they shift. Iterators come from MutableListIteratorImpl over
 * this view. Nested subLists wrap this view rather than the backing list.
 */
package unnamed

// Mutable view of [list] from [offset] (inclusive) to [endIndex] (exclusive).
internal class SubListView<E>(
    private val list: MutableList<E>,
    private val offset: Int,
    private var endIndex: Int
) : MutableList<E> {
    override fun add(element: E): Boolean {
        // Appending inserts at endIndex, just past the window's last element, then widens the
        // window by one.
        list.add(endIndex++, element)
        return true
    }

    override fun add(index: Int, element: E) {
        list.add(index + offset, element)
        endIndex++
    }

    override fun addAll(elements: Collection<E>): Boolean {
        list.addAll(endIndex, elements)
        endIndex += elements.size
        // Reports a change only if something was actually added.
        return elements.isNotEmpty()
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        list.addAll(index + offset, elements)
        endIndex += elements.size
        return elements.isNotEmpty()
    }

    override fun clear() {
        // Removing from the highest index down keeps the lower indices valid while the backing
        // list shifts left.
        for (i in endIndex - 1 downTo offset) {
            list.removeAt(i)
        }
        endIndex = offset
    }

    override fun contains(element: E): Boolean {
        for (i in offset until endIndex) {
            if (list[i] == element) {
                return true
            }
        }
        return false
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { contains(it) }
    }

    override fun get(index: Int): E {
        checkIndex(index)
        return list[index + offset]
    }

    override fun indexOf(element: E): Int {
        for (i in offset until endIndex) {
            if (list[i] == element) {
                // Converts to a view-relative index, so backing index 7 with offset 5 gives 2.
                return i - offset
            }
        }
        return -1
    }

    override val size: Int
        get() = endIndex - offset

    override fun isEmpty() = size == 0

    override fun iterator(): MutableIterator<E> = listIterator()

    override fun lastIndexOf(element: E): Int {
        for (i in endIndex - 1 downTo offset) {
            if (list[i] == element) {
                return i - offset
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        return MutableListIteratorImpl(this, index)
    }

    override fun remove(element: E): Boolean {
        for (i in offset until endIndex) {
            if (list[i] == element) {
                list.removeAt(i)
                endIndex--
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val start = endIndex
        for (element in elements) {
            remove(element)
        }
        // Any removal shrinks endIndex, so comparing the window's end before and after tells
        // whether anything changed.
        return start != endIndex
    }

    override fun removeAt(index: Int): E {
        checkIndex(index)
        val result = list.removeAt(index + offset)
        endIndex--
        return result
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val start = endIndex
        // Scanning downward lets removals happen mid-loop without skipping the element that slides
        // into the freed slot.
        for (i in endIndex - 1 downTo offset) {
            if (list[i] !in elements) {
                list.removeAt(i)
                endIndex--
            }
        }
        return start != endIndex
    }

    override fun set(index: Int, element: E): E {
        checkIndex(index)
        return list.set(index + offset, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        checkSubIndex(fromIndex, toIndex)
        // The nested view wraps this one, so its inserts and removals also update this view's
        // endIndex.
        return SubListView(this, fromIndex, toIndex)
    }
}
