package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws the content, then the outline's path filled with the brush on top of it
class OutlineBrushDrawer(private val outline: Outline.Generic, private val brush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // The order matters: drawing the path first would put the fill under the content.
        scope.drawContent()
        scope.drawPath(outline.path, brush)
    }
}
