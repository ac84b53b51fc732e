/*
 * Answers min and max intrinsic width and height by wrapping every child in a
 * DefaultIntrinsicMeasurable that reports the requested intrinsic. It then runs the policy's
 * normal measure on those wrappers and reads the width or height of the result. The nested lists
 * keep their shape, so the policy sees the same slot grouping as in real measurement. Width
 * queries bound only maxHeight and height queries only maxWidth; every other bound keeps the
 * Constraints defaults of zero minimum and unbounded maximum.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

/**
 * Intrinsic size calculations for a [MultiContentMeasurePolicy], done by measuring
 * the contents wrapped as intrinsic measurables.
 */
object MultiContentIntrinsics {

    fun minIntrinsicWidth(
        policy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        availableHeight: Int
    ): Int =
        with(policy) {
            // The measure scope delegates to the caller's intrinsic scope and keeps its layout
            // direction, so density and direction-dependent choices in the policy match the real
            // pass.
            IntrinsicsMeasureScope(intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(
                measurables.map { row ->
                    row.map {
                        // Each child reports its min intrinsic width for the height it is given;
                        // for availableHeight 120 the policy gets minWidth 0, unbounded maxWidth,
                        // minHeight 0 and maxHeight 120.
                        DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
                    }
                },
                Constraints(
                    maxHeight = availableHeight
                )
            )
        }.width

    /**
     * Works like minIntrinsicWidth except that each child reports its max intrinsic width.
     */
    fun maxIntrinsicWidth(
        policy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        availableHeight: Int
    ): Int =
        with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(
                measurables.map { row ->
                    row.map {
                        DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
                    }
                },
                Constraints(
                    maxHeight = availableHeight
                )
            )
        }.width

    /**
     * Height variant where the available width caps maxWidth and the result's height is returned;
     * availableWidth 300 yields maxWidth 300 with unbounded height.
     */
    fun minIntrinsicHeight(
        policy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        availableWidth: Int
    ): Int =
        with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(
                measurables.map { row ->
                    row.map {
                        DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
                    }
                },
                Constraints(
                    maxWidth = availableWidth
                )
            )
        }.height

    /**
     * Works like minIntrinsicHeight except that each child reports its max intrinsic height.
     */
    fun maxIntrinsicHeight(
        policy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        availableWidth: Int
    ): Int =
        with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(
                measurables.map { row ->
                    row.map {
                        DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
                    }
                },
                Constraints(
                    maxWidth = availableWidth
                )
            )
        }.height
}
