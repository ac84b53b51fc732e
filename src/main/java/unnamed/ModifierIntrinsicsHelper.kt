/*
 * Answers intrinsic-size queries for a LayoutModifierNode by reusing its measure logic. Each query
 * wraps the child measurable in an IntrinsicSizeMeasurable tagged with the requested bound (min or
 * max) and dimension (width or height). It measures that through the node inside an
 * IntrinsicsMeasureScope built from the caller's scope and layout direction, then returns one side
 * of the result.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.Constraints

object ModifierIntrinsicsHelper {
    /**
     * Only the height is bounded, by h. Width keeps its default range of 0 to
     * Constraints.Infinity, so the node chooses its own width. For example, h = 200 measures with
     * a width range of 0 to Infinity and a height range of 0 to 200, and the width of the result
     * is returned.
     */
    fun maxIntrinsicWidth(
        node: LayoutModifierNode,
        measureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        h: Int
    ): Int {
        return with(node) {
            IntrinsicsMeasureScope(measureScope, measureScope.layoutDirection).measure(
                IntrinsicSizeMeasurable(intrinsicMeasurable, IntrinsicBound.Max, IntrinsicDimension.Width),
                Constraints(maxHeight = h)
            ).width
        }
    }

    /**
     * Same as maxIntrinsicWidth except that the child reports its minimum intrinsic width.
     */
    fun minIntrinsicWidth(
        node: LayoutModifierNode,
        measureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        h: Int
    ): Int {
        return with(node) {
            IntrinsicsMeasureScope(measureScope, measureScope.layoutDirection).measure(
                IntrinsicSizeMeasurable(intrinsicMeasurable, IntrinsicBound.Min, IntrinsicDimension.Width),
                Constraints(maxHeight = h)
            ).width
        }
    }

    /**
     * Mirror of the width queries: width is capped at w, height is left unbounded, and the
     * result's height is returned.
     */
    fun maxIntrinsicHeight(
        node: LayoutModifierNode,
        measureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        w: Int
    ): Int {
        return with(node) {
            IntrinsicsMeasureScope(measureScope, measureScope.layoutDirection).measure(
                IntrinsicSizeMeasurable(intrinsicMeasurable, IntrinsicBound.Max, IntrinsicDimension.Height),
                Constraints(maxWidth = w)
            ).height
        }
    }

    /**
     * Same as maxIntrinsicHeight except that the child reports its minimum intrinsic height.
     */
    fun minIntrinsicHeight(
        node: LayoutModifierNode,
        measureScope: IntrinsicMeasureScope,
        intrinsicMeasurable: IntrinsicMeasurable,
        w: Int
    ): Int {
        return with(node) {
            IntrinsicsMeasureScope(measureScope, measureScope.layoutDirection).measure(
                IntrinsicSizeMeasurable(intrinsicMeasurable, IntrinsicBound.Min, IntrinsicDimension.Height),
                Constraints(maxWidth = w)
            ).height
        }
    }

    /**
     * Forces the layout node that holds this modifier node to be measured again.
     */
    fun invalidateMeasure(node: LayoutModifierNode) {
        node.requireLayoutNode().forceRemeasure()
    }
}
