/*
 * Draws the content first and then a border over it with the given brush in one of three ways: a
 * filled rounded rectangle, a filled rounded rectangle clipped so only an edge band shows, or a
 * stroked rounded rectangle with shrunk corners.
 */
package unnamed

import androidx.compose.foundation.BorderKt
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawBorderWithContentLambda(
    val useSolidFill: Boolean,
    val brush: Brush,
    val cornerRadius: CornerRadius,
    val borderWidth: Float,
    val shrinkWidth: Float,
    val topLeft: Offset,
    val borderSize: Size,
    val sharedStroke: Stroke
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        if (useSolidFill) {
            scope.drawRoundRect(brush, cornerRadius = cornerRadius)
        } else {
            // A corner radius x below the border width chooses the clipped fill; for example
            // radius 2 with width 4 takes this branch, radius 8 with width 4 draws the stroke.
            if (cornerRadius.x < borderWidth) {
                val rectWidth = scope.size.width
                // This is the bottom edge of the excluded inner rect; on a 100 by 50 area with
                // shrinkWidth 4 the clip removes (4,4) to (96,46), leaving a 4-pixel band.
                val rectHeight = scope.size.height - shrinkWidth
                val clipOp = ClipOp.Difference

                // Draws the filled round rect outside of the inner rect only
                val drawContext = scope.drawContext
                val previousSize = drawContext.size
                // Save and restore bracket the clip so it only affects this fill, and the saved
                // size is written back afterwards.
                drawContext.canvas.save()
                drawContext.transform.clipRect(
                    shrinkWidth,
                    shrinkWidth,
                    rectWidth - shrinkWidth,
                    rectHeight,
                    clipOp
                )
                scope.drawRoundRect(brush, cornerRadius = cornerRadius)
                drawContext.canvas.restore()
                drawContext.size = previousSize
            } else {
                scope.drawRoundRect(
                    brush,
                    topLeft,
                    borderSize,
                    BorderKt.`_access$shrink_Kibmq7A`(cornerRadius, borderWidth),
                    style = sharedStroke
                )
            }
        }
    }
}
