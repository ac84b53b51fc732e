/*
 * Applies a drag delta to one end of a range slider. The dragged end's position grows by delta.
 * The other end is recomputed by SliderRangeUtil.valueToPosition from the matching valueRange
 * bound. The dragged end is clamped between the minimum and the other end, or between the other
 * end and the maximum. The clamped range is converted with rangeToPositions and passed to the
 * current onValueChange callback.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class SliderRangeDragHandler(
    private val startState: MutableState<Float>,
    private val endState: MutableState<Float>,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val minBound: Ref.FloatRef,
    private val maxBound: Ref.FloatRef,
    private val onValueChange: State<(ClosedFloatingPointRange<Float>) -> Unit>,
    private val stepRange: ClosedFloatingPointRange<Float>
) : (Boolean, Float) -> Unit {
    override fun invoke(isStart: Boolean, delta: Float) {
        val newRange =
            if (isStart) {
                // The state keeps the unclamped sum, so later deltas build on it even past the
                // bounds.
                startState.value = startState.value + delta
                endState.value =
                    SliderRangeUtil.valueToPosition(
                        valueRange.endInclusive,
                        minBound,
                        maxBound,
                        stepRange
                    )
                // Example: with minBound 0, end 80 and start 70 dragged by +20, start holds 90 but
                // the emitted range is 80..80.
                val newStartPos = startState.value.coerceIn(minBound.element, endState.value)
                newStartPos..endState.value
            } else {
                endState.value = endState.value + delta
                startState.value = SliderRangeUtil.valueToPosition(
                    valueRange.start,
                    minBound,
                    maxBound,
                    stepRange
                )
                // If startState.value is greater than maxBound.element, coerceIn throws, because
                // its lower limit must not exceed its upper limit.
                val newEndPos = endState.value.coerceIn(startState.value, maxBound.element)
                startState.value..newEndPos
            }
        // The callback is read at call time, so the latest lambda held by the State is used.
        onValueChange.value.invoke(
            SliderRangeUtil.rangeToPositions(minBound, maxBound, stepRange, newRange)
        )
    }
}
