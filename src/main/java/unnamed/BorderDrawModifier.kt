/*
 * Adds a border, drawn with the given brush and shape, to the receiving modifier by chaining a
 * cached draw step that treats the float width as Dp.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp

class BorderDrawModifier(private val borderWidth: Float, private val brush: Brush, private val shape: Shape) {
    @Composable
    fun Modifier.applyBorder(): Modifier {
        // Remembered so the same size holder survives recompositions.
        val viewSizeRef = remember {
            Ref<Size>()
        }
        return this.then(Modifier.drawWithCache(BorderDrawLambda(Dp(borderWidth), shape, viewSizeRef, brush)))
    }
}
