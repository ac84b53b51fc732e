package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a scrim rectangle for the backdrop scaffold (0), the bottom drawer (1)
 * or the modal bottom sheet (any other value).
 */
internal class ScrimDrawLambda(
    private val color: Color,
    private val alpha: State<Float>,
    private val variant: Int
) : (DrawScope) -> Unit {

    /**
     * Every variant draws the same rect in the given color at the current alpha.
     */
    fun drawScrim(scope: DrawScope) {
        when (variant) {
            0 -> scope.drawRect(color = color, alpha = alpha.value)
            1 -> scope.drawRect(color = color, alpha = alpha.value)
            else -> scope.drawRect(color = color, alpha = alpha.value)
        }
    }

    /**
     * Alpha is read on each draw, so the scrim follows its current value.
     */
    override fun invoke(scope: DrawScope) {
        when (variant) {
            0 -> drawScrim(scope)
            1 -> drawScrim(scope)
            else -> drawScrim(scope)
        }
    }
}
