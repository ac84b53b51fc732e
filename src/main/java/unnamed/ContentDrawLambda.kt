/*
 * A draw-with-content block. It draws the layout's content first, then draws the bitmap on top
 * inside a temporarily changed canvas transform.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.Lambda

// Draws the content, then the bitmap over it, transformed and rotated by 45 degrees.
class ContentDrawLambda(
    val radius: Float,
    val brush: ImageBitmap,
    val center: ColorFilter?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // A receiver that is not a ContentDrawScope throws ClassCastException here.
        val drawWithContent = obj as ContentDrawScope
        drawWithContent.drawContent()
        val drawContext = drawWithContent.drawContext
        // The size is saved so it can be put back after the transform calls.
        val size = drawContext.size
        // The save pairs with the restore below. This keeps the scale and rotation from leaking
        // into drawing that comes later.
        drawContext.canvas.save()
        val transform = drawContext.transform
        DrawTransformCalls.transformWithDefaults(transform, radius, 0.0f, 2, null)
        // The rotation pivots on Offset.Zero, the top-left corner, not the centre.
        transform.rotate(45.0f, Offset.Zero)
        // The center field is passed as the image's color filter. Null means no filter.
        DrawScopeCalls.drawImageWithDefaults(drawWithContent, brush, 0L, 0.0f, null, center, 0, 46, null)
        drawContext.canvas.restore()
        drawContext.size = size
        return Unit
    }
}
