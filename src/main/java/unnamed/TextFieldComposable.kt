/*
 * Renders a Material text field from a fixed set of stored arguments: variant 0 draws an
 * OutlinedTextField and any other variant draws a filled TextField. Both calls pass the same
 * nineteen values by position and in the same order. Reordering these fields, or any difference
 * from the Material parameter order, would send values to the wrong parameters, and type
 * mismatches would only sometimes catch that.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Captures every argument when it is constructed, and invoke later emits the field during
 * composition, so one instance can render either style depending on variant.
 */
class TextFieldComposable(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val label: (@Composable (() -> Unit))?,
    private val placeholder: (@Composable (() -> Unit))?,
    private val leadingIcon: (@Composable (() -> Unit))?,
    private val trailingIcon: (@Composable (() -> Unit))?,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Shape,
    private val colors: TextFieldColors,
    val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // The outlined style draws a border around the field using the given shape and
                // colors.
                OutlinedTextField(
                    value,
                    onValueChange,
                    modifier,
                    enabled,
                    readOnly,
                    textStyle,
                    label,
                    placeholder,
                    leadingIcon,
                    trailingIcon,
                    isError,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    singleLine,
                    maxLines,
                    interactionSource,
                    shape,
                    colors
                )
            }
            else -> {
                // The filled style receives exactly the same arguments in the same order.
                TextField(
                    value, onValueChange, modifier, enabled,
                    readOnly, textStyle, label, placeholder, leadingIcon,
                    trailingIcon, isError, visualTransformation,
                    keyboardOptions, keyboardActions, singleLine, maxLines,
                    interactionSource, shape, colors
                )
            }
        }
    }
}
