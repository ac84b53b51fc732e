/*
 * Captures the settings of a Material text field, and when invoked with the inner text field
 * composable, wraps it in TextFieldDefaults.TextFieldDecorationBox, which lays out the label,
 * placeholder, icons and colours around it. The one class serves both String and TextFieldValue
 * fields.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * value is typed Any so that both String and TextFieldValue can be held, and kind must match which
 * one was passed.
 */
class TextFieldDecorationLambda2(
    private val value: Any,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val colors: TextFieldColors,
    private val kind: Int
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Kind 0 holds a plain String, any other kind a TextFieldValue
        val valueText: String = when (kind) {
            // A kind that does not match the value's real type throws ClassCastException during
            // composition.
            STABLE -> value as String
            else -> (value as TextFieldValue).text
        }

        // Only the plain text reaches the decoration box, which uses it to tell whether the field
        // is empty and so where the label sits and whether the placeholder shows.
        TextFieldDefaults.TextFieldDecorationBox(
            value = valueText,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors
        )
    }

    companion object {
        private const val STABLE = 0
    }
}
