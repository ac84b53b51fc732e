/*
 * Supplies default behaviour for a LayoutModifier as top-level functions that take the modifier
 * explicitly. The four measure functions run the modifier's own measure step inside an intrinsics
 * scope, against a wrapper around the child that answers measurement with the child's intrinsic
 * size. The min and max functions only forward to them, and all, any, foldIn, foldOut and then
 * forward to shared modifier defaults. The file-level suppression lets this code refer to Compose
 * declarations not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.unit.Constraints

// Default intrinsic sizes of a LayoutModifier: the wrapped measurable is measured
// with only the other axis bounded, and the resulting size is reported.
fun measureMaxIntrinsicHeight(
    modifier: LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int =
    with(modifier) {
        // with(modifier) brings the modifier's measure into reach, and the scope keeps the
        // caller's layout direction. Constraints(maxWidth = width) leaves height unbounded, so
        // width 200 gives 0 to 200 wide and 0 to Infinity tall; the height of the placeable the
        // modifier returns is the answer.
        IntrinsicsMeasureScope(scope, scope.layoutDirection)
            .measure(
                IntrinsicMeasurableWrapper(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height),
                Constraints(maxWidth = width)
            )
    }
        .height

fun measureMaxIntrinsicWidth(
    modifier: LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int =
    with(modifier) {
        // Mirror of the height case: height is the only bound, and the resulting placeable's width
        // is reported.
        IntrinsicsMeasureScope(scope, scope.layoutDirection)
            .measure(
                IntrinsicMeasurableWrapper(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width),
                Constraints(maxHeight = height)
            )
    }
        .width

fun measureMinIntrinsicHeight(
    modifier: LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int =
    with(modifier) {
        // Same pass as the maximum height, but the wrapper asks the child for its minimum
        // intrinsic height instead.
        IntrinsicsMeasureScope(scope, scope.layoutDirection)
            .measure(
                IntrinsicMeasurableWrapper(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height),
                Constraints(maxWidth = width)
            )
    }
        .height

fun measureMinIntrinsicWidth(
    modifier: LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int =
    with(modifier) {
        // Minimum intrinsic width under a height bound, read from the measured placeable's width.
        IntrinsicsMeasureScope(scope, scope.layoutDirection)
            .measure(
                IntrinsicMeasurableWrapper(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width),
                Constraints(maxHeight = height)
            )
    }
        .width

/**
 * Chain queries and folds carry no layout logic of their own and use the shared element defaults.
 */
fun all(modifier: LayoutModifier, predicate: (Modifier.Element) -> Boolean): Boolean =
    ModifierElementDefaults.all(modifier, predicate)

fun any(modifier: LayoutModifier, predicate: (Modifier.Element) -> Boolean): Boolean =
    ModifierElementDefaults.any(modifier, predicate)

fun foldIn(modifier: LayoutModifier, initial: Any?, operation: (Any?, Modifier.Element) -> Any?): Any? =
    ModifierElementDefaults.foldIn(modifier, initial, operation)

fun foldOut(modifier: LayoutModifier, initial: Any?, operation: (Any?, Modifier.Element) -> Any?): Any? =
    ModifierElementDefaults.foldOut(modifier, initial, operation)

/**
 * These four keep the interface's intrinsic names and compute nothing beyond the matching measure
 * function.
 */
fun maxIntrinsicHeight(
    modifier: LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int = measureMaxIntrinsicHeight(modifier, scope, measurable, width)

fun maxIntrinsicWidth(
    modifier: LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int = measureMaxIntrinsicWidth(modifier, scope, measurable, height)

fun minIntrinsicHeight(
    modifier: LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int = measureMinIntrinsicHeight(modifier, scope, measurable, width)

fun minIntrinsicWidth(
    modifier: LayoutModifier,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int = measureMinIntrinsicWidth(modifier, scope, measurable, height)

/**
 * Chaining another modifier uses the shared modifier default.
 */
fun then(modifier: LayoutModifier, other: Modifier): Modifier =
    ModifierDefaults.then(modifier, other)
