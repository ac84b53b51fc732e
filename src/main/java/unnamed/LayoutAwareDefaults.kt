/*
 * Provides no-op handlers for a LayoutAwareModifierNode's remeasure, placement and lookahead
 * placement events; each one ignores its arguments and returns immediately. The file-level
 * suppressions let it name library types that visibility rules would otherwise block.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LookaheadLayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

object LayoutAwareDefaults {

    fun onRemeasured(
        node: LayoutAwareModifierNode,
        size: IntSize,
    ) { }

    fun onPlaced(
        node: LayoutAwareModifierNode,
        coordinates: LayoutCoordinates,
        ){ }

    /**
     * Callers must opt in to the experimental Compose UI API to use this handler.
     */
    @ExperimentalComposeUiApi
    fun onLookaheadPlaced(
        node: LayoutAwareModifierNode,
        coordinates: LookaheadLayoutCoordinates,
        ) {}
}
