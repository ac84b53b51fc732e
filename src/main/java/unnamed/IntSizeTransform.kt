/*
 * Maps an IntSize through transform on its width only, so width 100 with a doubling transform
 * gives 200 and the height stays the same.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

class IntSizeTransform(
    val transform: (Int) -> Int
) : (IntSize) -> IntSize {
    override fun invoke(size: IntSize): IntSize {
        return IntSize(transform(size.width), size.height)
    }

}
