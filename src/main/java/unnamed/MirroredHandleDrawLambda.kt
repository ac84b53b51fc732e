/*
 * Draws the selection handle bitmap on top of the node's content. Content is drawn first so the
 * handle sits above it. If the handle points left, the canvas is flipped across its center for the
 * bitmap draw and the transform is undone afterwards; otherwise the bitmap is drawn as is. The
 * color filter applies in both cases.
 */
package unnamed

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Draws the selection handle bitmap over the content, mirrored horizontally
 * when the handle points left.
 */
class MirroredHandleDrawLambda(
    private val isStartHandle: Boolean,
    private val direction: ResolvedTextDirection,
    private val isReversed: Boolean,
    private val bitmap: ImageBitmap,
    private val colorFilter: ColorFilter?
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(contentDrawScope: ContentDrawScope) {
        contentDrawScope.drawContent()
        if (AndroidSelectionHandles_androidKt.`_access$isLeft`(isStartHandle, direction, isReversed)) {
            // Mirror horizontally (scale -1 on X) for a left-pointing handle.
            val center = contentDrawScope.center
            val drawContext = contentDrawScope.drawContext
            val size = drawContext.size
            // Saving before the scale lets `restore` remove the mirror, so later drawing is not
            // flipped.
            drawContext.canvas.save()
            drawContext.transform.scale(-1f, 1f, center)
            BrushDrawUtils.drawImage(
                contentDrawScope,
                bitmap,
                0L,
                0.0f,
                null,
                colorFilter,
                0,
                46,
                null
            )
            drawContext.canvas.restore()
            // Resets the size captured before the transform, so the scope reports the same size
            // afterwards.
            drawContext.size = size
        } else {
            BrushDrawUtils.drawImage(contentDrawScope, bitmap, 0L, 0.0f, null, colorFilter, 0, 46, null)
        }
    }
}
