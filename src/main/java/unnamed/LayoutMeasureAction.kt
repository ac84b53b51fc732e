/*
 * Measures a layout node's outer coordinator with fixed constraints, as a function object that can
 * be stored and run later, where type selects the lookahead pass or the regular pass.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.unit.Constraints

class LayoutMeasureAction(
    private val delegate: LayoutNodeLayoutDelegate,
    private val constraints: Constraints,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            // Type 0 measures the lookahead pass, any other type the regular pass
            0 -> {
                val lad = delegate.outerCoordinator.lookaheadDelegate
                // Throws IllegalStateException if the node has no lookahead delegate.
                checkNotNull(lad)
                lad.measure(constraints)
            }
            else -> delegate.outerCoordinator.measure(constraints)
        }
    }
}
