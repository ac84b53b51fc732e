/*
 * Lays out the content of an animated-visibility container by stacking every child at the top-left
 * corner and sizing the container to its largest child. Measuring also writes that size into the
 * scope's targetSize, so the surrounding animation can read the size the content wants. Intrinsic
 * queries follow the same stacking rule and report the largest child value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMaxBy

internal class AnimatedVisibilityMeasurePolicy(
    private val scope: AnimatedVisibilityScopeImpl
) : MeasurePolicy {
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = measurables.asSequence().map { it.maxIntrinsicHeight(width) }.maxOrNull() ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = measurables.asSequence().map { it.maxIntrinsicWidth(height) }.maxOrNull() ?: 0

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Each child gets the parent's constraints unchanged; with children of 100x40 and 60x80
        // the layout becomes 100x80.
        val placeables = measurables.map { it.measure(constraints) }

        val width = placeables.fastMaxBy { it.width }?.width ?: 0
        val height = placeables.fastMaxBy { it.height }?.height ?: 0

        // This is written during measurement, before placement, so it reflects the current pass;
        // with no children it becomes 0x0.
        scope.targetSize.value = IntSize(width, height)

        return layout(width, height) {
            placeables.fastForEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }

    /**
     * Even the minimum intrinsic takes the maximum over children, because all stacked children
     * must fit; an empty list gives 0.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = measurables.asSequence().map { it.minIntrinsicHeight(width) }.maxOrNull() ?: 0

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = measurables.asSequence().map { it.minIntrinsicWidth(height) }.maxOrNull() ?: 0
}
