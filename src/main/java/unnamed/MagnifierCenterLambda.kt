/*
 * Builds a text magnifier modifier from a center supplier. The supplier is wrapped as the source
 * center, the style is the text default, and size changes go to a lambda that holds the density
 * and the mutable state.
 */
package unnamed

import androidx.compose.foundation.MagnifierStyle
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

class MagnifierCenterLambda(
    private val density: Density,
    private val state: MutableState<*>,
) : (() -> Offset) -> Modifier {

    override fun invoke(center: () -> Offset): Modifier {
        return Modifier.magnifier(
            sourceCenter = CenterProviderLambda(center, 2),
            style = MagnifierStyle.TextDefault,
            onSizeChanged = MagnifierSizeLambda(density, state, 1)
        )
    }
}
