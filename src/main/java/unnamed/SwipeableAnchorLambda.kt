/*
 * No-argument lambda over a swipeable state whose mode selects the result: 0 the largest anchor, 1
 * the smallest, 2 the progress from the current to the target anchor, any other mode the target
 * value.
 */
package unnamed

import androidx.compose.material.SwipeableV2State
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class SwipeableAnchorLambda<T>(
  private val swipeableState: SwipeableV2State<T>,
  private val mode: Int,
) : Lambda<Any?>(0), Function0<Any?> {

  override fun invoke(): Any? = when (mode) {
    // With no anchors, this mode gives positive infinity and mode 1 negative infinity.
    0 -> swipeableState.anchors.values.maxOrNull() ?: Float.POSITIVE_INFINITY
    1 -> swipeableState.anchors.values.minOrNull() ?: Float.NEGATIVE_INFINITY
    2 -> computeProgress()
    else -> {
      with(swipeableState) {
        // A running animation target wins; otherwise the target comes from the offset at zero
        // velocity, or is the current value while no offset exists.
        animationTarget ?: offset.let { if (it != null) computeTarget(it, currentValue, 0f) else currentValue }
      }
    }
  }

  private fun computeProgress(): Float {
    with(swipeableState) {
      val start = anchors[currentValue] ?: 0f
      val end = anchors[targetValue] ?: 0f
      val range = end - start
      // Anchors closer than 1e-6 count as equal and give full progress; a missing anchor counts as
      // 0.
      return if (abs(range) > 1e-6f) {
        // Start 0, end 200 and offset 50 give 0.25; results within 1e-6 of 0 or 1 snap to those
        // bounds.
        val rawProgress = (requireOffset() - start) / range
        when {
          rawProgress < 1e-6f -> 0f
          rawProgress > 0.999999f -> 1f
          else -> rawProgress
        }
      } else {
        1f
      }
    }
  }
}
