/*
 * A layout modifier that grows its content to at least a given size and centres it in the extra
 * space. Equality and hash depend only on size, so two instances with the same size compare equal.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize

/** Measures the content to be at least as large as [size]. */
class FixedSizeModifier(val size: DpSize) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the incoming constraints unchanged, so it may still end up
        // larger than size.
        val placeable = measurable.measure(constraints)
        val width = placeable.width.coerceAtLeast(size.width.roundToPx())
        val height = placeable.height.coerceAtLeast(size.height.roundToPx())
        return layout(width, height) {
            // Example: with width 48 and a 30px child, x = 9. Integer division puts an odd
            // leftover pixel on the right or bottom.
            placeable.place((width - placeable.width) / 2, (height - placeable.height) / 2)
        }
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? FixedSizeModifier ?: return false
        return size == otherModifier.size
    }

    override fun hashCode(): Int = size.hashCode()
}
