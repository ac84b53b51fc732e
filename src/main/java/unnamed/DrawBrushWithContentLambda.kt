/*
 * Draws the wrapped content, then paints the stored brush over it with the given offset, size and
 * style.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

import kotlin.jvm.internal.Lambda

class DrawBrushWithContentLambda(
    private val brush: Brush,
    private val offset: Long,
    private val size: Long,
    private val style: DrawStyle
) : Lambda<Unit>(1), (ContentDrawScope) -> Unit {
    override fun invoke(drawContent: ContentDrawScope) {
        // Content goes first so that the brush layer drawn next sits on top.
        drawContent.drawContent()
        // Draws the brush on top of the content
        DrawScopeDefaults.drawBrush(drawContent, brush, offset, size, 0f, style, null, 0, 104, null)
    }
}
