/*
 * Works out where each column of a vertical lazy grid ends along the horizontal axis, in pixels
 * from the start of the content area.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class GridCellOffsets(private val contentPadding: PaddingValues, private val cells: GridCells, private val horizontalArrangement: Arrangement.Horizontal) :
    Function2<Density, Constraints, List<Int>> {
    override fun invoke(density: Density, constraints: Constraints): List<Int> {
        // Throws IllegalArgumentException when the width is unbounded, as it is inside a
        // horizontally scrolling parent, because cell sizes cannot be split from an infinite
        // width.
        require(constraints.maxWidth != Int.MAX_VALUE) { "LazyVerticalGrid's width should be bound by parent." }
        val direction: LayoutDirection = LayoutDirection.Ltr
        // Start plus end padding adds up to left plus right whatever the direction, so fixing Ltr
        // does not change this total.
        val max = with(density) { (contentPadding.calculateEndPadding(direction) + contentPadding.calculateStartPadding(direction)).roundToPx() }
        val availableSize: Int = constraints.maxWidth - max
        val max2: Int = with(density) { horizontalArrangement.spacing.roundToPx() }
        // GridCells splits the width that is left, with the spacing between cells, into one size
        // per column.
        val calculateCrossAxisCellSizes: MutableList<Int> = with(cells) {
            density.calculateCrossAxisCellSizes(availableSize, max2)
        }.toMutableList()
        // running sum: each entry becomes the end offset of its cell
        for (i in 1 until calculateCrossAxisCellSizes.size) {
            // With sizes [100, 100, 100] this gives [100, 200, 300]. An empty or single-entry list
            // comes back unchanged.
            calculateCrossAxisCellSizes.set(i, calculateCrossAxisCellSizes.get(i - 1) + calculateCrossAxisCellSizes.get(i))
        }
        return calculateCrossAxisCellSizes
    }
}
