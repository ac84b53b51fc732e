/*
 * Imposes a default minimum width and height on the wrapped content, but only where the incoming
 * constraints leave the minimum at zero. measure replaces a zero minimum with the configured Dp
 * size, rounded to pixels and clamped into zero to max. It then measures the child and places it
 * at the origin at its own size. The four intrinsic queries raise the child's answer to at least
 * the configured size, counting Dp.Unspecified as 0. equals and hashCode compare only the two
 * sizes, so inspector info has no effect on equality.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class DefaultMinSizeModifier(
    val minWidth: Dp,
    val minHeight: Dp,
    inspectorInfo: InspectorInfo.() -> Unit
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {
    /**
     * Example: a child min intrinsic width of 30px with minWidth 48.dp at density 1 gives max(30,
     * 48) = 48; with Unspecified the result is 30.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val intrinsicWidth = measurable.minIntrinsicWidth(height)
        val adjustedWidth = if (minWidth != Dp.Unspecified) minWidth.roundToPx() else 0
        return intrinsicWidth.coerceAtLeast(adjustedWidth)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val intrinsicHeight = measurable.minIntrinsicHeight(width)
        val adjustedHeight = if (minHeight != Dp.Unspecified) minHeight.roundToPx() else 0
        return intrinsicHeight.coerceAtLeast(adjustedHeight)
    }

    /**
     * Max intrinsics use the same floor as min intrinsics, so content with a max width of 200px
     * keeps 200 when minWidth rounds to 48px.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val intrinsicWidth = measurable.maxIntrinsicWidth(height)
        val adjustedWidth = if (minWidth != Dp.Unspecified) minWidth.roundToPx() else 0
        return intrinsicWidth.coerceAtLeast(adjustedWidth)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val intrinsicHeight = measurable.maxIntrinsicHeight(width)
        val adjustedHeight = if (minHeight != Dp.Unspecified) minHeight.roundToPx() else 0
        return intrinsicHeight.coerceAtLeast(adjustedHeight)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // A non-zero incoming minimum wins over the default. With min 0, max 40 and minWidth 48px
        // the result is 40, while an incoming min of 10 stays 10.
        val wrapperMinWidth = if (minWidth != Dp.Unspecified && constraints.minWidth == 0) {
            // coerceAtMost keeps the new minimum within maxWidth, and coerceAtLeast(0) stops a
            // negative rounded size from producing invalid constraints.
            minWidth.roundToPx().coerceAtMost(constraints.maxWidth).coerceAtLeast(0)
        } else {
            constraints.minWidth
        }
        val wrapperMinHeight = if (minHeight != Dp.Unspecified && constraints.minHeight == 0) {
            minHeight.roundToPx().coerceAtMost(constraints.maxHeight).coerceAtLeast(0)
        } else {
            constraints.minHeight
        }
        // Only the minimums change; the maximums pass through from the incoming constraints.
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = wrapperMinWidth,
                minHeight = wrapperMinHeight
            )
        )
        // Reports exactly the child's measured size and adds no offset.
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    /**
     * Combines the two Dp hashes with the multiplier 31 and stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = minWidth.hashCode()
        result = 31 * result + minHeight.hashCode()
        return result
    }

    /**
     * Any other type, and null, compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? DefaultMinSizeModifier ?: return false
        return minWidth == otherModifier.minWidth &&
                minHeight == otherModifier.minHeight
    }
}
