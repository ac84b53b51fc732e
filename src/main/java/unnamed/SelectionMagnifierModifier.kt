/*
 * Adds an animated text-selection magnifier to the given modifier. The center provider gets the
 * selection manager and a size state that is remembered across recompositions. The magnifier
 * factory is remembered for that same state and the current density.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize

class SelectionMagnifierModifier(private val manager: SelectionManager) {
    @Composable
    fun invoke(base: Modifier): Modifier {
        val density = LocalDensity.current
        val intSizeState = remember { mutableStateOf(IntSize.Zero) }

        val centerProvider = MultiActionLambda2(manager, intSizeState, 6)
        // Rebuilt when the density changes; centerProvider, by contrast, is created anew on every
        // composition.
        val derivedCallback = remember(intSizeState, density) {
            MagnifierModifierFactory(density, intSizeState)
        }

        return animatedSelectionMagnifier(base, centerProvider, derivedCallback)
    }
}
