/*
 * Holds every argument for a material text field and, when invoked with a composer, draws an
 * outlined field for mode 0 or a filled field for any other mode. Both branches pass identical
 * arguments, so only the chosen variant differs between them. This lets the same field be drawn
 * again with the same values by calling invoke with a new composer.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Slot lambdas such as label and trailingIcon may be null, in which case the material field leaves
 * that slot out. Mode only selects the variant and is never passed to the field.
 */
class TextFieldContent(
    private val value: TextFieldValue,
    private val onValueChange: Function1<TextFieldValue, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val label: Function2<Composer, Int, Unit>?,
    private val placeholder: Function2<Composer, Int, Unit>?,
    private val leadingIcon: Function2<Composer, Int, Unit>?,
    private val trailingIcon: Function2<Composer, Int, Unit>?,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Shape,
    private val colors: TextFieldColors,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only mode 0 picks the outlined field; values such as 1 or -1 all fall to the filled
        // branch.
        when (mode) {
            // The first flag word always gets its lowest bit set before conversion, so changed 6
            // becomes 7 while 7 stays 7. changed1 is converted as it is, and defaults goes through
            // untouched.
            0 -> OutlinedTextField(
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
                colors,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                defaults,
            )
            else -> TextField(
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
                colors,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                defaults,
            )
        }
    }
}
