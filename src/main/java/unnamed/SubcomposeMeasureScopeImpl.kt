/*
 * Gives a measure policy a scope whose subcompose calls go to the shared subcompositions state,
 * along with layout values that can be reassigned.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Implementation for [SubcomposeMeasureScope] interface.
 * It redirects subcomposing requests into the [state].
 */
class SubcomposeMeasureScopeImpl(val state: LayoutNodeSubcompositionsState) :
    SubcomposeMeasureScope {

    // MeasureScope delegation
    override var layoutDirection: LayoutDirection = LayoutDirection.Rtl
    /**
     * Starts at zero; as a var, it can be set to the real value before measuring.
     */
    override var density: Float = 0f
    override var fontScale: Float = 0f

    override fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable> =
        state.subcompose(slotId, content)
}
