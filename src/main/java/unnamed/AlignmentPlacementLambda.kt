/*
 * Places one child along the axis that crosses an alignment line. For a horizontal line only y is
 * computed and x stays 0; for any other line only x is computed and y stays 0.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

public class AlignmentPlacementLambda(
    public val alignmentLine: AlignmentLine,
    public val before: Dp,
    public val after: Int,
    public val width: Int,
    public val thisSpacePx: Int,
    public val placeable: Placeable,
    public val height: Int
) : (Placeable.PlacementScope) -> Unit {

    public override fun invoke(scope: Placeable.PlacementScope) {
        val x = if (alignmentLine is HorizontalAlignmentLine) {
            0
        } else {
            if (before != Dp.Unspecified) {
                after
            } else {
                width - thisSpacePx - placeable.width
            }
        }
        val y = if (alignmentLine is HorizontalAlignmentLine) {
            // If before is specified, after is used as the offset. Otherwise the child goes to the
            // far end, less thisSpacePx. Example: height 100, thisSpacePx 10, placeable.height 30
            // gives y = 60.
            if (before != Dp.Unspecified) {
                after
            } else {
                height - thisSpacePx - placeable.height
            }
        } else {
            0
        }
        with(scope) {
            // placeRelative mirrors x in right-to-left layouts.
            placeable.placeRelative(x, y)
        }
    }
}
