/*
 * Lays out one child that may be larger than the viewport along a single axis and shifts it by the
 * ScrollState's value. measure lets the child grow without limit along the scroll axis and clamps
 * the reported size to the incoming constraints. It then writes the overflow and viewport size
 * into scrollerState and offsets the child during placement. The intrinsic overrides forward the
 * cross-axis size and pass Infinity along the scroll axis.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

data class ScrollingLayoutModifier(
    val scrollerState: ScrollState,
    val isReversed: Boolean,
    val isVertical: Boolean
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Throws if the incoming maximum along the scroll axis is infinite, since the viewport
        // would then have no bounded size to scroll within.
        checkScrollableContainerConstraints(constraints, if (isVertical) Orientation.Vertical else Orientation.Horizontal)
        // Only the scroll axis is unbounded for the child; the cross axis keeps the parent's
        // limit, so the child still fits the viewport that way.
        val childConstraints = constraints.copy(
            maxWidth = if (isVertical) constraints.maxWidth else Constraints.Infinity,
            maxHeight = if (isVertical) Constraints.Infinity else constraints.maxHeight
        )

        val placeable = measurable.measure(childConstraints)
        // Vertical example: maxHeight 500 and a 1200-tall child give height 500 and scrollHeight
        // 700, so maxValue becomes 700; a child shorter than 500 gives 0 and nothing scrolls.
        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height.coerceAtMost(constraints.maxHeight)
        val scrollHeight = placeable.height - height
        val scrollWidth = placeable.width - width
        val side = if (isVertical) scrollHeight else scrollWidth
        scrollerState.maxValue = side
        scrollerState.viewportSize = if (isVertical) height else width
        return layout(width, height, emptyMap(), {
            // Offset the content by the current scroll position, kept within the scrollable range
            val scroll = scrollerState.value.coerceIn(0, side)
            // With side 700 and scroll 200, normal order shifts the child by -200 and reversed
            // order by -500, so in reversed order scroll 0 shows the far end.
            val absScroll = if (isReversed) scroll - side else -scroll
            val xOffset = if (isVertical) 0 else absScroll
            val yOffset = if (isVertical) absScroll else 0
            // placeRelative mirrors the x offset under a right-to-left layout direction.
            placeable.placeRelativeWithLayer(xOffset, yOffset)
        })
    }

    /**
     * The second parameter is the cross-axis size for the axis asked about; it is forwarded when
     * it limits the non-scrolling axis, and Infinity is passed when it lies along the scroll axis,
     * where the content has no limit.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, height: Int) =
        if (isVertical) {
            measurable.maxIntrinsicHeight(height)
        } else {
            measurable.maxIntrinsicHeight(Constraints.Infinity)
        }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) =
        if (isVertical) {
            measurable.maxIntrinsicWidth(Constraints.Infinity)
        } else {
            measurable.maxIntrinsicWidth(height)
        }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, height: Int) =
        if (isVertical) {
            measurable.minIntrinsicHeight(height)
        } else {
            measurable.minIntrinsicHeight(Constraints.Infinity)
        }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) =
        if (isVertical) {
            measurable.minIntrinsicWidth(Constraints.Infinity)
        } else {
            measurable.minIntrinsicWidth(height)
        }
}
