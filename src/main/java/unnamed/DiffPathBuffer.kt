/*
 * Growable IntArray buffer that holds flat groups of three or four ints. Appends double its
 * capacity, pop removes the last int, and a quicksort reorders three-int groups in place.
 */
package unnamed

import androidx.compose.ui.node.swap

internal class DiffPathBuffer(
    initialCapacity: Int
) {

    private var data: IntArray = IntArray(initialCapacity)

    var size: Int = 0
        private set

    fun addTriple(x: Int, y: Int, diagonal: Int) {
        val norm = diagonal
        val left = x + norm
        val top = y + norm
        val packed = diagonal

        // Growth happens one slot early: with capacity 8 and size 5, 5 + 3 >= 8, so the array
        // grows to 16.
        if (size + 3 >= data.size) {
            data = data.copyOf(data.size * 2)
        }

        data[size++] = left
        data[size++] = top
        data[size++] = packed
    }

    fun addQuad(prevX: Int, prevY: Int, x: Int, y: Int) {
        if (size + 4 >= data.size) {
            data = data.copyOf(data.size * 2)
        }

        data[size++] = prevX
        data[size++] = prevY
        data[size++] = x
        data[size++] = y
    }

    fun pop(): Int {
        return data[--size]
    }

    /**
     * Both bounds index the first int of a triple, and the last triple in the range is the pivot.
     * Triples are ordered by their first int, then by their second.
     */
    fun sortRange(fromInclusive: Int, toInclusive: Int) {
        if (fromInclusive >= toInclusive) return

        var i = fromInclusive
        var j = fromInclusive

        while (i < toInclusive) {

            if (
                data[i] < data[toInclusive] ||
                (data[i] == data[toInclusive] && data[i + 1] <= data[toInclusive + 1])
            ) {
                swap(data, j, i)
                swap(data, j + 1, i + 1)
                swap(data, j + 2, i + 2)
                j += 3
            }

            i += 3
        }

        swap(data, j, toInclusive)
        swap(data, j + 1, toInclusive + 1)
        swap(data, j + 2, toInclusive + 2)

        // The pivot now sits at j, so its triple is left out of both recursive halves.
        sortRange(fromInclusive, j - 3)
        sortRange(j + 3, toInclusive)
    }
}
