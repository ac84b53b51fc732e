/*
 * Initializes a layout node for subcomposition, selected by kind. Kind 0 sets the composition
 * context, kind 1 installs a measure policy built from the given lambda, and any other kind
 * attaches node subcomposition state and stores it on the layout state.
 */
package unnamed

import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints

class SubcomposeNodeInitializer(
    private val state: SubcomposeLayoutState,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument must always be a LayoutNode, even for kind 0, which does not use it.
        val node = p1 as LayoutNode
        when (kind) {
            0 -> {
                state.a().compositionContext = p2 as CompositionContext
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = state.a().createMeasurePolicy(p2 as Function2<SubcomposeMeasureScope, Constraints, MeasureResult>)
                node.measurePolicy = measurePolicy
            }
            else -> {
                // An existing state on the node is reused; otherwise one is created and attached,
                // so repeated calls share one instance.
                val nodeState = node.subcompositionsState ?: LayoutNodeSubcompositionsState(node, state.a).also {
                    node.subcompositionsState = it
                }
                state.b = nodeState
                state.a().makeSureStateIsConsistent()
                state.a().slotReusePolicy = state.a
            }
        }
    }
}
