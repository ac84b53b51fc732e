/*
 * Places rows of already measured children, putting each row at the vertical offset that yOffsets
 * holds for that row's index, so yOffsets needs at least one entry per row. Per row, the slot
 * sizes are the children's widths plus spacing, and Arrangement.Bottom's arrange over totalSize
 * turns them into each child's x position.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class BottomArrangedRowsPlacement(
    val rows: List<List<Placeable>>,
    val measureScope: MeasureScope,
    val spacing: Dp,
    val totalSize: Int,
    val yOffsets: List<Int>
): (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {

        rows.forEachIndexed { rowIndex, row ->

            val rowSize = with(measureScope) {
                // Every slot except the last adds spacing in pixels, so widths 20 and 30 with
                // spacing 10 px give sizes [30, 30].
                row.mapIndexed { index, placeable ->
                    placeable.width + if (index < row.lastIndex) {
                        spacing.roundToPx()
                    } else {
                        0
                    }
                }.toIntArray()
            }

            val xOffsets = IntArray(rowSize.size) { 0 }
            with(Arrangement.Bottom) {
                // Bottom packs the slots against the end of totalSize: with totalSize 100 and
                // sizes [30, 30], the offsets come out as 40 and 70.
                measureScope.arrange(totalSize, rowSize, xOffsets)
            }

            row.forEachIndexed { index, placeable ->
                with(placementScope) {
                    placeable.place(
                        x = xOffsets[index],
                        y = yOffsets[rowIndex]
                    )
                }
            }
        }
    }
}
