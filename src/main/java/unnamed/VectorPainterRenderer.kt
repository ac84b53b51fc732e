/*
 * Renders the stored composable content into the vector painter under the given name with a fixed
 * viewport size; content receives that viewport width and height.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.VectorPainter

internal class VectorPainterRenderer(
    private val vectorPainter: VectorPainter,
    private val name: String,
    private val w: Float,
    private val h: Float,
    private val content: @Composable (Float, Float) -> Unit
) {
    @Composable
    operator fun invoke() {
        vectorPainter.RenderVector(
            name = name,
            viewportWidth = w,
            viewportHeight = h,
            content = content
        )
    }
}
