/*
 * Draws a slider inside a BoxWithConstraints scope and wires up its tap and drag handling. The box
 * width gives a pixel track whose ends sit one thumb radius in from each side. The value is mapped
 * onto that track and kept in remembered state together with a press offset. Those states and the
 * shared min and max holders feed a drag state, a correction side effect, a value-change lambda
 * and the tap and draggable modifiers. SliderImpl then draws the result from the clamped value's
 * fraction.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.CorrectValueSideEffect
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderImpl
import androidx.compose.material.ThumbRadius
import androidx.compose.material.calcFraction
import androidx.compose.material.scale
import androidx.compose.material.sliderTapModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class SliderBoxContent(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val value: Float,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val tickFractions: List<Float>,
    private val colors: SliderColors, private val valueState: State<Float>,
    private val onValueChangeFinished: (() -> Unit)?
) {

 @Composable
 operator fun invoke(boxScope: BoxWithConstraintsScope){
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val width = boxScope.constraints.maxWidth.toFloat()
    val widthDp = boxScope.constraints.maxWidth
    // These FloatRef holders are passed to several helpers below, so they see the bounds set here.
    val max = Ref.FloatRef()
    val min = Ref.FloatRef()

    val density = LocalDensity.current

    // Calculating position of the thumb
    max.element = kotlin.math.max((widthDp.toFloat() - with(density) { ThumbRadius.toPx() }), 0f)
    // For example, a maxWidth of 300 px and a 20 px thumb radius give max 280 and min 20. On a 10
    // px box, max clamps to 0 and min to 0, so the track never inverts.
    min.element = kotlin.math.min(with(density) { ThumbRadius.toPx() }, max.element)
    val coroutineScope = rememberCoroutineScope()

    // Current position in px
    val snappedStateInPx = remember {
        // Because remember has no keys, this initial mapping runs only on first composition.
        mutableStateOf(SliderBoxContent.toPixelValue(value, min, max, valueRange))
    }
    // Press offset in px
    val thumbPxState = remember {
        mutableStateOf(0f)
    }

    // The drag state is rebuilt only when the bounds or range change. Otherwise the handler keeps
    // the refs from the composition that created it.
    val sliderDragState = remember(min.element, max.element, valueRange) {
       SliderDragState(SliderDragHandler2(snappedStateInPx, thumbPxState , min, max, valueState, valueRange))
    }

    val sliderDraggableState = SliderCorrectionState(valueRange, min, max)

    CorrectValueSideEffect(
        sliderDraggableState,
        valueRange,
        min.element..max.element,
        snappedStateInPx,
        value
    )

    // rememberUpdatedState keeps one State whose value is swapped on each recomposition, so the
    // once-remembered drag-stop handler reads the newest lambda.
    val stateLambdaState = rememberUpdatedState(
        SliderValueChangeLambda(
            valueChange = snappedStateInPx,
            tickFractions = tickFractions,
            minPx = min,
            maxPx = max,
            coroutineScope,
            draggableState = sliderDragState ,
            onValueChangeFinished = onValueChangeFinished
        )
    )

    val modifier =
        Modifier
            .sliderTapModifier(
             sliderDragState,
                interactionSource,
                width,
                rtl,
                 snappedStateInPx,
                 stateLambdaState,
                 thumbPxState,
                enabled
            )

        // Draggable responsible for moves

    val draggableModifier = androidx.compose.ui.Modifier.draggable(
        sliderDragState,
        Orientation.Horizontal,
        enabled,
        interactionSource,
        startDragImmediately = sliderDragState.isDragging.value,
        onDragStopped = remember(stateLambdaState) { SliderDragHandler(stateLambdaState) },
        reverseDirection = rtl
    )

    // Clamping keeps the fraction in 0..1. With range 0..10, a value of 12 becomes 10 (fraction
    // 1), and 2.5 gives 0.25.
    val draggedValue = value.coerceIn(
        valueRange.start,
        valueRange.endInclusive
    )

     // The track width passed is max minus min, which is 260 px in the example above.
     SliderImpl(
        enabled = enabled,
        positionFraction = calcFraction(
            valueRange.start,
            valueRange.endInclusive,
            draggedValue
        ),
        tickFractions = tickFractions,
        colors = colors,
        width = max.element - min.element,
        interactionSource = interactionSource,
        modifier = modifier.then(draggableModifier),
    )

 }

    companion object {
        /**
         * Maps a value from range onto minPx..maxPx linearly. With range 0..10, value 5, min 20
         * and max 280, it yields 150.
         */
        @JvmStatic
        fun toPixelValue(
            value: Float,
            minPx: Ref.FloatRef,
            maxPx: Ref.FloatRef,
            range: ClosedFloatingPointRange<Float>
        ) = scale(
            range.start,
            range.endInclusive,
            value,
            minPx.element,
            maxPx.element
        )
    }

}
