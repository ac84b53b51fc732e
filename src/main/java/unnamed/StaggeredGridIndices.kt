/*
 * Measures the columns of a vertical staggered grid. It subtracts the horizontal content padding
 * from the max width, lets the cells policy split the remaining width using the arrangement
 * spacing, and turns the resulting column widths into running end positions.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Returns the cumulative cross-axis sizes of the grid cells
class StaggeredGridIndices(
    val contentPadding: PaddingValues,
    val cells: StaggeredGridCells,
    val horizontalArrangement: Arrangement.Horizontal
) : Function2<Density, Constraints, IntArray> {
    override fun invoke(p1: Density, p2: Constraints): IntArray {
        // An unbounded width, such as inside a horizontally scrolling parent, cannot be divided
        // into columns, so this fails immediately.
        require(p2.maxWidth != Constraints.Infinity) { "LazyVerticalStaggeredGrid's width should be" + " bound by parent." }
        // Padding is summed in LTR because start plus end gives the same total in either layout
        // direction.
        val input = contentPadding.calculateStartPadding(LayoutDirection.Ltr) + contentPadding.calculateEndPadding(LayoutDirection.Ltr)
        val horizontalPadding = input
        val availableWidth = p2.maxWidth - p1.roundToPx(
            horizontalPadding
        )
        val horizontalSpacing = p1.roundToPx(
            horizontalArrangement.spacing
        )
        val gridCellWidths = with(cells) {
            p1.calculateCrossAxisCellSizes(
                availableWidth,
                horizontalSpacing
            )
        }
        // The widths are copied so the running totals do not overwrite the array returned by the
        // cells policy.
        val gridEndPositions = IntArray(gridCellWidths.size)
        for (i in gridEndPositions.indices) {
            gridEndPositions[i] = gridCellWidths[i]
        }
        // Prefix sum: widths [100, 100, 120] become [100, 200, 320]. Spacing is not added between
        // columns at this step.
        for (i in 1..gridEndPositions.lastIndex) {
            gridEndPositions[i] += gridEndPositions[i - 1]
        }
        return gridEndPositions
    }

}
