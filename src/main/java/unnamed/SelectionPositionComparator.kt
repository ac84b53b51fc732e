/*
 * Supplies a comparison for sorting selectables by where they sit inside one container's
 * coordinate space.
 */
package unnamed

import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Orders selectables top to bottom, then left to right, by their position in [containerCoordinates].
 */
class SelectionPositionComparator(
    @JvmField val containerCoordinates: LayoutCoordinates
) : (Selectable, Selectable) -> Int {
    override fun invoke(a: Selectable, b: Selectable): Int {
        val layoutCoordinatesA = a.getLayoutCoordinates()
        val layoutCoordinatesB = b.getLayoutCoordinates()
        // A selectable without layout coordinates is placed at (0, 0), so it sorts as if at the
        // container's top-left.
        val positionA = if (layoutCoordinatesA != null) {
            containerCoordinates.localPositionOf(layoutCoordinatesA, Offset.Zero)
        } else {
            Offset.Zero
        }
        val positionB = if (layoutCoordinatesB != null) {
            containerCoordinates.localPositionOf(layoutCoordinatesB, Offset.Zero)
        } else {
            Offset.Zero
        }
        // Rows are compared by exact y equality; for example (5, 10) comes before (2, 11), while
        // (5, 10) and (2, 10) order by x.
        return if (positionA.y == positionB.y) {
            compareValues(positionA.x, positionB.x)
        } else {
            compareValues(positionA.y, positionB.y)
        }
    }
}
