/*
 * Applies one drag delta to a slider. The pending delta is folded into the raw pixel position and
 * then reset, and the clamped position is converted into a slider value and reported through the
 * current value-change callback.
 */
package unnamed

import androidx.compose.material.SliderKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class SliderDragHandler2(
    val valueState: MutableState<Float>,
    val deltaState: MutableState<Float>,
    val minValue: Ref.FloatRef,
    val maxValue: Ref.FloatRef,
    val onValueChangeState: State<(Float) -> Unit>,
    val valueRange: ClosedFloatingPointRange<Float>,
) : (Float) -> Unit {
    override fun invoke(floatValue: Float) {
        val draggedValue = valueState.value + floatValue
        // Folding deltaState in and then zeroing it makes each pending offset count once. Example:
        // a value of 100, a pending 5 and a drag of 10 give 115, with the pending offset back at
        // 0.
        valueState.value = deltaState.value + draggedValue
        deltaState.value = 0.0f
        val currentValue = valueState.value
        // Only the reported copy is clamped, so valueState keeps the unclamped position.
        val coercedValue = currentValue.coerceIn(minValue.element, maxValue.element)
        // Maps the pixel position back into the slider's value range.
        onValueChangeState.value.invoke(
            SliderKt.`access$scale`(
                minValue.element,
                maxValue.element,
                coercedValue,
                valueRange.start,
                valueRange.endInclusive,
            )
        )
    }
}
