/*
 * Presents a Compose MutableVector as a MutableList by forwarding each call to the wrapped vector,
 * so edits made through either side show in both. Iteration and sub-ranges come from
 * VectorListIterator and SubListView, which are given this wrapper.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector

public class MutableVectorList<E>(
    public val vector: MutableVector<E>
) : MutableList<E> {
    /**
     * Read from the vector on every access, so it follows later adds and removes.
     */
    override val size: Int
        get() = vector.size

    override fun isEmpty(): Boolean {
        return vector.isEmpty()
    }

    override fun contains(element: E): Boolean {
        return vector.contains(element)
    }

    /**
     * Both iterator() and listIterator() start at index 0.
     */
    override fun iterator(): MutableIterator<E> {
        return VectorListIterator(this, 0)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return vector.containsAll(elements)
    }

    override fun get(index: Int): E {
        // get, removeAt and set check bounds here, so index −1 or index == size throws with both
        // numbers in the message before the vector is reached.
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        return vector[index]
    }

    override fun indexOf(element: E): Int {
        return vector.indexOf(element)
    }

    override fun lastIndexOf(element: E): Int {
        return vector.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<E> {
        return VectorListIterator(this, 0)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        return VectorListIterator(this, index)
    }

    override fun add(element: E): Boolean {
        return vector.add(element)
    }

    override fun add(index: Int, element: E) {
        vector.add(index, element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        return vector.addAll(elements)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        return vector.addAll(index, elements)
    }

    override fun clear() {
        vector.clear()
    }

    override fun remove(element: E): Boolean {
        return vector.remove(element)
    }

    override fun removeAt(index: Int): E {
        // An empty list rejects every index.
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        return vector.removeAt(index)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        return vector.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        return vector.retainAll(elements)
    }

    override fun set(index: Int, element: E): E {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        return vector.set(index, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        // An empty range such as (2, 2) is allowed, while with size 5 both (3, 2) and (0, 6)
        // throw.
        if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) {
            throw IndexOutOfBoundsException("fromIndex $fromIndex, toIndex $toIndex, size $size")
        }
        // The view is given this wrapper, not the vector, along with the checked bounds.
        return SubListView(this, fromIndex, toIndex)
    }
}
