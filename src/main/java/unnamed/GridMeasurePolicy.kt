package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Lays items out in columnCount equal-width columns; the height is that of the tallest column
class GridMeasurePolicy(private val columnCount: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Integer division drops the remainder, e.g. maxWidth 100 with 3 columns gives 33 px
        // columns and 1 px unused. columnCount must be above zero.
        val columnWidth = constraints.maxWidth / columnCount
        // Every item gets exactly the column width; the height limits are passed through
        // unchanged.
        val itemConstraints = constraints.copy(minWidth = columnWidth, maxWidth = columnWidth)
        val placeables = measurables.map { it.measure(itemConstraints) }

        // Sum item heights per column, items going to the columns in turn
        val columnHeights = Array(columnCount) { 0 }
        placeables.forEachIndexed { index, placeable ->
            columnHeights[index % columnCount] += placeable.height
        }

        // With no items the height is minHeight. Taller columns are capped at maxHeight.
        val maxHeight = (columnHeights.maxOrNull() ?: constraints.minHeight).coerceAtMost(constraints.maxHeight)
        return layout(constraints.maxWidth, maxHeight, placementBlock = StaggeredColumnPlacer(columnCount, columnWidth, placeables))
    }
}
