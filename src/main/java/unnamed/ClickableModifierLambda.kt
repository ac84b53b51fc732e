/*
 * Holds two Compose helpers. One callback hands an effect to the remember manager, so it runs once
 * composition changes are applied. The noRippleClickable modifier makes an element clickable with
 * no press indication, and it keeps one interaction source across recompositions.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Registers the effect to run once the recorded composition changes are applied.
class ClickableModifierLambda(private val effect: () -> Unit) :
    (Applier<*>, SlotWriter, RememberManager) -> Unit {
    override fun invoke(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
        rememberManager.sideEffect(effect)
    }
}

/**
 * Passing indication = null means no ripple or other press feedback is drawn. The onClick passed
 * in is called on every click.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // Remembered inside composed, so each element using the modifier keeps its own interaction
    // source between recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    )
}
