package unnamed

import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Update [valueState] with the mapped [rawValue] if its current value lies in [allowedRange] and
 * differs from the mapped value by more than 0.1% of [valueRange].
 */
class SliderValueUpdateLambda(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val mapper: (Float) -> Float,
    private val rawValue: Float,
    private val valueState: MutableState<Float>,
    private val allowedRange: ClosedFloatingPointRange<Float>
) : () -> Unit {
    override fun invoke() {
        // Example: range 0..100 gives maxDelta 0.1, so mapped changes of 0.1 or less leave the
        // state untouched.
        val maxDelta = (valueRange.endInclusive - valueRange.start) / 1000
        val mappedValue = mapper(rawValue)
        if (abs(mappedValue - valueState.value) > maxDelta) {
            // The range check applies to the current value, not the mapped one.
            if (valueState.value in this.allowedRange) valueState.value = mappedValue
        }
    }
}
