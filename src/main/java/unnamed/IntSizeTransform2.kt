/*
 * Maps an IntSize to one with the same width and a height that has been passed through transform
 * and converted with toInt().
 */
package unnamed

import androidx.compose.ui.unit.IntSize

class IntSizeTransform2(private val transform: (Int) -> Number) : Function1<IntSize, IntSize> {
    override fun invoke(size: IntSize): IntSize {
        return IntSize(
            size.width,
            transform(size.height).toInt()
        )
    }
}
