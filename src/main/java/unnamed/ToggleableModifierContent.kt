/*
 * Builds a toggleable modifier from the given checked state, enabled flag, role and change
 * callback, using the indication from the current composition.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ToggleableModifierContent(
    private val checked: Boolean,
    private val enabled: Boolean,
    private val role: Role?,
    private val onCheckedChange: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions, so press and focus state
        // are not reset each time.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = LocalIndication.current
        // toggleable calls onCheckedChange with the opposite of checked, so a tap while checked
        // passes false.
        return Modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onValueChange = onCheckedChange,
        )
    }
}
