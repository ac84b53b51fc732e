/*
 * Snaps a requested slider value to the nearest allowed point within the range and reports it when
 * it differs from the current value; the Boolean result says whether the callbacks ran.
 */
package unnamed

import androidx.compose.ui.util.lerp
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange

class SnapValueFunction(
  val valueRange: ClosedFloatingPointRange<Float>,
  val steps: Int,
  val currentValue: Float,
  val onValueChange: Function1<Float, Unit>,
  val onValueChangeFinished: Function0<Unit>?
) : Function1<Any?, Boolean> {

  override fun invoke(value: Any?): Boolean {
    val floatValue = (value as Number).toFloat()
    val coercedValue = floatValue.coerceIn(valueRange.start, valueRange.endInclusive)
    var bestValue = coercedValue
    var bestDiff = Float.MAX_VALUE

    // With steps > 0 there are steps + 2 evenly spaced points including both ends. Example: range
    // 0..10, steps 4 gives totalSteps 5 and points 0, 2, 4, 6, 8, 10, so 6.9 snaps to 6.
    if (steps > 0) {
      val totalSteps: Int = steps + 1

      for (index in 0..totalSteps) {
        val stepFraction = index.toFloat() / totalSteps
        val stepValue = lerp(valueRange.start, valueRange.endInclusive, stepFraction)
        val diff = stepValue - coercedValue

        // Using <= lets a later point win a tie, so 5 between 4 and 6 snaps to 6.
        if (abs(diff) <= bestDiff) {
          bestDiff = abs(diff)
          bestValue = stepValue
        }
      }
    }

    // Exact float comparison; an unchanged value fires no callbacks and returns false.
    if (bestValue != currentValue) {
      onValueChange(bestValue)
      onValueChangeFinished?.invoke()
      return true
    }
    return false
  }
}
