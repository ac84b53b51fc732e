/*
 * Iterates the live entries of a weak map's parallel key and value arrays, yielding transform
 * applied to each pair. It stays one entry ahead: construction finds the first live slot, and next
 * returns the stored pair before moving on. Because of this, hasNext only has to compare the index
 * with the size.
 */
package unnamed

import kotlinx.coroutines.debug.internal.noImpl

class WeakMapEntryIterator<K : Any, V : Any, T>(
    val map: WeakEntryMap<K, V>,
    val transform: (K, V) -> T
) : MutableIterator<T> {
    /**
     * Starts at -1 so that the first advance checks slot 0.
     */
    private var index = -1
    private lateinit var key: K
    private lateinit var value: V

    init {
        advance()
    }

    // Moves to the next slot whose key is still reachable and whose value is present.
    private fun advance() {
        while (++index < map.size) {
            // A cleared weak key or a missing value skips the slot, and a ValueWrapper is
            // unwrapped to the value it holds.
            key = map.keys[index]?.get() ?: continue
            value = (map.values[index].let { if (it is ValueWrapper) it.value else it } ?: continue) as V
            return
        }
    }

    override fun hasNext(): Boolean = index < map.size

    override fun next(): T {
        if (index >= map.size) throw NoSuchElementException()

        val result = transform(key, value)
        advance()
        return result
    }


    override fun remove() = noImpl()
}
