package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * Utility class to arrange the [Placeable]s in a staggered format.
 */
class StaggeredColumnPlacer(
    private val columnCount: Int,
    private val columnSpacing: Int,
    private val placeables: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Places each item in its column, below the items already placed in that column.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        val yArray = IntArray(columnCount) { 0 }
        var index = 0
        placeables.forEach {
            // Items go round-robin: with 3 columns, items 0, 3 and 6 share column 0. columnCount
            // must be above zero.
            val columnIndex = index % columnCount
            // columnSpacing is the distance between the left edges of neighbouring columns.
            val xPos = columnIndex * columnSpacing
            with(scope) {
                it.placeRelative(xPos, yArray[columnIndex])
            }
            yArray[columnIndex] += it.height
            index++
        }
    }
}
