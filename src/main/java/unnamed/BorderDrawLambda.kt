/*
 * Draws a border that follows a shape: the width is turned into whole pixels, capped at half the
 * smallest side, inset by half a stroke, and drawn by the routine that matches the shape's outline
 * type. A negative width or an empty area draws the content alone.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import kotlin.math.ceil
import kotlin.math.min

class BorderDrawLambda(
    private val borderWidth: Dp,
    private val shape: Shape,
    private val layerRef: Ref,
    private val brush: Brush,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // A zero width still passes this test.
        return if (with(scope) { borderWidth.toPx() } >= 0 && scope.size.minDimension > 0f) {
            // Obtain the width in pixels, rounding out any fractional pixels
            val strokeWidthPx = if (borderWidth == Dp.Hairline) {
                // Hairline becomes exactly one pixel, not its converted width.
                1f
            } else {
                // Rounding up turns 4.3px into 5px.
                ceil(with(scope) { borderWidth.toPx() })
            }

            // Initial stroke width is centered in the middle
            // shrink by half the stroke width to be fully contained
            // in intrinsic size
            val strokeWidth1 = min((strokeWidthPx), ceil((scope.size.minDimension / 2)))

            val strokeWidth = strokeWidth1

            // For a 100 by 6 area and a 5px width, the cap is 3, so halfStroke is 1.5 and
            // borderSize is 97 by 3.
            val halfStroke = strokeWidth / 2

            val topLeft = Offset(halfStroke, halfStroke)

            val borderSize = Size(
                scope.size.width - strokeWidth,
                scope.size.height - strokeWidth
            )

            // A 100 by 5 area caps at ceil(2.5)=3, and 6 > 5 sets this flag; a 100 by 6 area gives
            // 6 > 6, which is false.
            val fillArea = (strokeWidth * 2) > scope.size.minDimension

            // Only the generic branch gets no topLeft or borderSize.
            when (val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)) {
                is Outline.Generic -> scope.drawGenericBorder(
                    layerRef,
                    brush,
                    outline,
                    fillArea,
                    strokeWidth,
                )

                is Outline.Rounded -> scope.drawRoundRectBorder(
                    layerRef,
                    brush,
                    outline,
                    topLeft,
                    borderSize,
                    fillArea,
                    strokeWidth,
                )

                is Outline.Rectangle -> scope.drawRectBorder(
                    brush,
                    topLeft,
                    borderSize,
                    fillArea,
                    strokeWidth,
                )
            }
        } else {
            scope.drawContentWithoutBorder()
        }
    }
}
