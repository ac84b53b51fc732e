/*
 * Computes row end offsets for a horizontal lazy staggered grid from the parent's height. Padding
 * is subtracted, the cells spec splits the rest into row sizes using the spacing, and a prefix sum
 * turns those sizes into end offsets.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class StaggeredGridOffsetsLambda(
	private val contentPadding: PaddingValues,
	private val cells: StaggeredGridCells,
	private val verticalArrangement: Arrangement.Vertical
) {
	operator fun invoke(
		density: Density,
		constraints: Constraints
	): IntArray {
		val height = constraints.maxHeight
		// An unbounded height cannot be split into rows, so it fails fast.
		if (height == Int.MAX_VALUE) {
			throw IllegalArgumentException("LazyHorizontalStaggeredGrid's height should be bound by parent.")
		}
		val paddingHeight = with(density) {
			(contentPadding.calculateTopPadding() +
					contentPadding.calculateBottomPadding()).roundToPx()
		}
		// Goes negative if the padding exceeds the height, and is passed on unchanged.
		val contentHeight = height - paddingHeight
		val spacing = with(density) { verticalArrangement.spacing.roundToPx() }
		val sizes = with(cells) {
			density.calculateCrossAxisCellSizes(
				contentHeight,
				spacing
			)
		}
		val positions = IntArray(sizes.size)
		for (i in 0 until positions.size)
			positions[i] = sizes[i]
		for (i in 1 until positions.size)
			// Prefix sum: sizes [100, 100, 50] give [100, 200, 250]. Each entry marks the end of
			// its row, with spacing not added.
			positions[i] = positions[i - 1] + positions[i]
		return positions
	}
}
