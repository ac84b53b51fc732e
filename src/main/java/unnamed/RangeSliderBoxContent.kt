/*
 * Composes a two-thumb range slider from the box's width. It builds a pixel track inset by the
 * thumb radius and keeps a raw pixel offset state for each thumb. Those states and the min/max
 * pixel refs are shared with the drag and gesture-end handlers passed to the press-drag modifier.
 * Each thumb also gets accessibility semantics whose value range stops at the other thumb, and
 * RangeSliderImpl receives both thumb fractions.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.CorrectValueSideEffect
import androidx.compose.material.RangeSliderImpl
import androidx.compose.material.SliderColors
import androidx.compose.material.ThumbRadius
import androidx.compose.material.calcFraction
import androidx.compose.material.rangeSliderPressDragModifier
import androidx.compose.material.scale
import androidx.compose.material.sliderSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.coerceIn

class RangeSliderBoxContent(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val valueBounds: ClosedFloatingPointRange<Float>,
    // change flags handed down from the enclosing composable
    private val flags: Int,
    private val valueState: State<(ClosedFloatingPointRange<Float>) -> Unit>,
    private val startInteractionSource: MutableInteractionSource,
    private val endInteractionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val steps: Int,
    private val onValueChangeFinished: () -> Unit,
    private val tickFractions: List<Float>,
    private val colors: SliderColors
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val widthPx = scope.constraints.maxWidth.toFloat()
        // FloatRefs let the helper objects read the pixel bounds computed here.
        val maxPx = Ref.FloatRef()
        val minPx = Ref.FloatRef()
        with(LocalDensity.current) {
            // The track is inset by one thumb radius on each side so thumb centres stay inside the
            // box: a 300px width with a 10px radius gives minPx 10 and maxPx 290.
            maxPx.element = widthPx - ThumbRadius.toPx()
            minPx.element = ThumbRadius.toPx()
        }

        // Remembered without keys, so it is only seeded on first composition: range 0..100 and
        // start 25 on the 10..290 track give 10 + 0.25 × 280 = 80px.
        val rawOffsetStart = remember {
            mutableStateOf(newOffset(valueBounds.start, minPx, maxPx, valueRange))
        }
        val rawOffsetEnd = remember {
            mutableStateOf(newOffset(valueBounds.endInclusive, minPx, maxPx, valueRange))
        }

        // Gets the offset state, the pixel range and the value to show, so the stored offset can
        // be realigned when these change from outside.
        CorrectValueSideEffect(
            ScaleToOffsetReference(valueRange, minPx, maxPx),
            valueRange,
            minPx.element..maxPx.element,
            rawOffsetStart,
            valueBounds.start
        )

        CorrectValueSideEffect(
            ScaleToOffsetFunction(valueRange, minPx, maxPx),
            valueRange,
            minPx.element..maxPx.element,
            rawOffsetEnd,
            valueBounds.endInclusive
        )

        val coroutineScope = rememberCoroutineScope()
        // rememberUpdatedState hands the modifier the gesture-end handler from the latest
        // composition, with current callbacks.
        val gestureEndAction = rememberUpdatedState(
            RangeSliderGestureEndAction(
                rawOffsetStart,
                rawOffsetEnd,
                tickFractions,
                minPx,
                maxPx,
                onValueChangeFinished,
                coroutineScope,
                valueState,
                valueRange
            )
        )
        // Pixel bounds are keys by value because the refs are new objects on each composition;
        // otherwise the handler is reused.
        val dragAction = remember(
            rawOffsetStart, rawOffsetEnd, valueRange, minPx.element, maxPx.element, valueBounds, valueState
        ) {
            RangeSliderDragAction(
                rawOffsetStart,
                rawOffsetEnd,
                valueBounds,
                minPx,
                maxPx,
                valueState,
                valueRange
            )
        }
        val onDrag = rememberUpdatedState(dragAction)

        val pressDragModifier = Modifier.rangeSliderPressDragModifier(
            startInteractionSource,
            endInteractionSource,
            rawOffsetStart,
            rawOffsetEnd,
            enabled,
            isRtl,
            widthPx,
            valueRange,
            gestureEndAction,
            onDrag
        )

        // Each end is clamped against the other thumb so the pair never crosses. coerceIn throws
        // if a lower limit exceeds its upper one, such as valueBounds.endInclusive below
        // valueRange.start.
        val coercedStart = valueBounds.start.coerceIn(valueRange.start, valueBounds.endInclusive)
        val coercedEnd = valueBounds.endInclusive.coerceIn(valueBounds.start, valueRange.endInclusive)
        val fractionStart = calcFraction(valueRange.start, valueRange.endInclusive, coercedStart)
        val fractionEnd = calcFraction(valueRange.start, valueRange.endInclusive, coercedEnd)
        // The start thumb's accessible range runs up to fractionEnd and the end thumb's from
        // fractionStart: steps 9 with fractions 0.2 and 0.7 give startSteps 6 and endSteps
        // floor(7.2) = 7.
        val startSteps = floor(steps * fractionEnd).toInt()
        val endSteps = floor(steps * (1f - fractionStart)).toInt()

        // mode 1 moves the start thumb, mode 0 the end thumb
        val onStartValueChange = remember(valueState, coercedEnd) {
            // Keyed on coercedEnd so a new start always pairs with the current end.
            ThumbValueChange(valueState, coercedEnd, 1)
        }
        val startThumbModifier = Modifier.sliderSemantics(
            coercedStart,
            enabled,
            onStartValueChange,
            onValueChangeFinished,
            valueRange.start..coercedEnd,
            startSteps
        )

        // Likewise pairs a new end with the current start.
        val onEndValueChange = remember(valueState, coercedStart) {
            ThumbValueChange(valueState, coercedStart, 0)
        }
        val endThumbModifier = Modifier.sliderSemantics(
            coercedEnd,
            enabled,
            onEndValueChange,
            onValueChangeFinished,
            coercedStart..valueRange.endInclusive,
            endSteps
        )

        // The track length is maxPx - minPx, the span the thumb centres travel.
        RangeSliderImpl(
            enabled,
            fractionStart,
            fractionEnd,
            tickFractions,
            colors,
            maxPx.element - minPx.element,
            startInteractionSource,
            endInteractionSource,
            pressDragModifier,
            startThumbModifier,
            endThumbModifier
        )
    }

    companion object {
        @JvmStatic
        fun newOffset(
            sliderValue: Float,
            minPx: Ref.FloatRef,
            maxPx: Ref.FloatRef,
            valueRange: ClosedFloatingPointRange<Float>
        ): Float {
            // Linearly maps sliderValue from valueRange onto the pixel track.
            return scale(
                valueRange.start,
                valueRange.endInclusive,
                sliderValue,
                minPx.element,
                maxPx.element
            )
        }

        @JvmStatic
        fun scaleToUserValue(
            minPx: Ref.FloatRef,
            maxPx: Ref.FloatRef,
            valueRange: ClosedFloatingPointRange<Float>,
            pxRange: ClosedFloatingPointRange<Float>
        ): ClosedFloatingPointRange<Float> {
            // Reverse mapping for a span: on a 10..290 track with range 0..100, pixels 80..150
            // give 25..50.
            return scale(
                minPx.element,
                maxPx.element,
                pxRange,
                valueRange.start,
                valueRange.endInclusive
            )
        }
    }
}
