/*
 * Computes a text field label colour for a given focus state.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TextFieldDecorationLambda(
    @JvmField val colors: TextFieldColors,
    @JvmField val enabled: Boolean,
    @JvmField val isError: Boolean,
    @JvmField val interactionSource: InteractionSource,
) {

    @Composable
    operator fun invoke(it: FocusState2): Color {
        // In the UnfocusedEmpty state the label never uses the error colour, whatever isError
        // says.
        val error = if (it == FocusState2.UnfocusedEmpty) false else isError
        return colors.labelColor(enabled, error, interactionSource).value
    }
}
