/*
 * Acts as a three-argument intrinsic-measurement lambda. invoke forwards to intrinsicSize, which
 * reads the array slot named by the second argument no matter what kind holds.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.Lambda

// Returns the precomputed size stored at the given index, ignoring the measurable.
class IntrinsicSizeLookup(
    val sizes: IntArray,
    val kind: Int
) : Lambda<Int>(3), Function3<IntrinsicMeasurable, Int, Int, Int> {
    /**
     * Both branches read the same slot, so kind and the last argument never change the result. For
     * example, with sizes = [10, 20], index 1 gives 20 and index 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    fun intrinsicSize(measurable: IntrinsicMeasurable, index: Int, size: Int): Int {
        return when (kind) {
            0 -> {
                sizes[index]
            }
            else -> {
                sizes[index]
            }
        }
    }

    override fun invoke(p1: IntrinsicMeasurable, p2: Int, p3: Int): Int {
        return when (kind) {
            0 -> {
                intrinsicSize(p1, p2, p3)
            }
            else -> {
                intrinsicSize(p1, p2, p3)
            }
        }
    }
}
