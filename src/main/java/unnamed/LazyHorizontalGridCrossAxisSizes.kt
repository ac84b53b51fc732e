/*
 * Computes where each row of a horizontal lazy grid ends along the vertical axis. The parent's max
 * height, less top and bottom padding, is split into cells by the grid cell rule, and the cell
 * sizes become running totals.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class LazyHorizontalGridCrossAxisSizes(
    private val contentPadding: PaddingValues,
    private val gridCells: GridCells,
    private val verticalArrangement: Arrangement.Vertical,
) : (Density, Constraints) -> kotlin.collections.List<kotlin.Int> {
    override fun invoke(density: Density, constraints: Constraints): List<Int> {
        // An unbounded height cannot be divided into cells, so it is rejected.
        require(constraints.maxHeight < Constraints.Infinity) {
            "LazyHorizontalGrid's height should be bound by parent."
        }
        val horizontalPadding = contentPadding.calculateTopPadding() +
                contentPadding.calculateBottomPadding()
        val height = constraints.maxHeight - density.run { horizontalPadding.roundToPx() }
        val mainAxisSpacing = density.run { verticalArrangement.spacing.roundToPx() }
        val list = with(gridCells) { density.calculateCrossAxisCellSizes(height, mainAxisSpacing) }
            .toMutableList()

        // Prefix sums of the cell sizes
        for (i in 1 until list.size) {
            // For example, sizes 100, 100, 100 become 100, 200, 300, and spacing is not added to
            // the sums.
            list[i] = list[i - 1] + list[i]
        }

        return list
    }

}
