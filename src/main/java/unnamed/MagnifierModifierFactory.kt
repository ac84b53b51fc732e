/*
 * Builds a text-style magnifier modifier for a given source-center provider. The provider is
 * wrapped in CenterOffsetLambda, and size changes go to MagnifierSizeCallback together with the
 * density and the shared size state.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MagnifierStyle
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

class MagnifierModifierFactory(
    val density: Density,
    val magnifierSize: MutableState<*>
) : (() -> Offset) -> Modifier {

    /**
     * Modifier.magnifier is marked experimental in Compose Foundation, so calling it needs this
     * opt-in.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(sourceCenter: () -> Offset): Modifier {
        return Modifier.magnifier(
            sourceCenter = CenterOffsetLambda(sourceCenter, 1),
            style = MagnifierStyle.TextDefault,
            onSizeChanged = MagnifierSizeCallback(density, magnifierSize, 0)
        )
    }
}
