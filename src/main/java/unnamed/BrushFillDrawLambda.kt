package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class BrushFillDrawLambda(private val path: Path, private val brush: Brush) : Function1<ContentDrawScope, Unit> {
    override operator fun invoke(contentDrawScope: ContentDrawScope) {
        // The content has to be drawn first; drawing the path before it would let the content
        // cover the fill.
        contentDrawScope.drawContent()
        // Draws the path with the brush on top of the content, remaining parameters left at their defaults
        BrushDrawUtils.drawPath(contentDrawScope, path, brush, 0.0f, null, null, 0, 60, null)
    }
}
