/*
 * Holds one of three buffer layouts tagged by kind, where 0 wraps a given char array, 1 allocates
 * a byte array and 2 wraps a SparseArray, with storage holding the matching object.
 */
package unnamed

import android.util.SparseArray

class BufferState {

    @JvmField
    val kind: Int

    @JvmField
    var size: Int

    @JvmField
    var start: Int

    @JvmField
    var storage: Cloneable

    @JvmField
    var end: Int

    constructor(initBuffer: CharArray, start: Int, end: Int) {
        kind = 0
        size = initBuffer.size
        storage = initBuffer
        this.start = start
        this.end = end
    }

    constructor(size: Int, start: Int) {
        kind = 1
        this.size = size
        this.start = start
        // start must be at least 1 because the length is start*2-1, so start 3 gives a 5-byte
        // array.
        storage = ByteArray(start * 2 - 1)
        end = 0
    }

    constructor(size: Int, start: Int, end: Int, storage: SparseArray<*>) {
        kind = 2
        this.size = size
        this.start = start
        this.end = end
        this.storage = storage
    }

    override fun toString(): String = when (kind) {
        0 -> ""
        else -> super.toString()
    }
}
