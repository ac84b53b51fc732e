/*
 * Builds a tri-state toggleable modifier from the stored state, enabled flag, role and click
 * callback, using the current LocalIndication for visual feedback.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

// Factory body for a composed tri-state toggleable modifier.
class TriStateToggleModifier(
    private val toggleState: ToggleableState,
    private val enabled: Boolean,
    private val role: Role?,
    private val onClick: () -> Unit,
) : @Composable Modifier.() -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source per call site across recompositions, so press and
        // focus interactions are not lost when the composable recomposes.
        val interactionSource = remember { MutableInteractionSource() }
        return Modifier.triStateToggleable(
            state = toggleState,
            interactionSource = interactionSource,
            indication = LocalIndication.current,
            enabled = enabled,
            role = role,
            onClick = onClick,
        )
    }
}
