/*
 * Text foreground style backed by a shader brush and an alpha. color is always Unspecified and
 * brush returns the held shader brush.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.style.TextForegroundStyle

internal data class ShaderBrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : TextForegroundStyle {
    override val color: Color get() = Color.Unspecified
    override val brush: Brush get() = value

    /**
     * The printed name is BrushStyle, not the class name.
     */
    override fun toString(): String = "BrushStyle(value=$value, alpha=$alpha)"
}
