/*
 * Captures every argument of the clickable Material Surface overload when it is built. It replays
 * them unchanged each time the lambda is composed. This means the builder of the object fixes the
 * surface's shape, colors, border, elevation, enablement and click handling.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Wrapper composable lambda that calls Material Surface with pre-bound parameters
class SurfaceContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: Shape,
    private val color: Color,
    private val contentColor: Color,
    private val border: BorderStroke,
    private val elevation: Dp,
    private val interactionSource: MutableInteractionSource,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    /**
     * The Surface overload that takes onClick needs the ExperimentalMaterialApi opt-in, so the
     * annotation must stay while that overload is called.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // When enabled is false, Surface does not respond to clicks, though it still draws
        // content.
        Surface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = color,
            contentColor = contentColor,
            border = border,
            elevation = elevation,
            interactionSource = interactionSource,
            content = content
        )
    }
}
