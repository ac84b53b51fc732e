/*
 * Animates a slider value from start to end using SliderKt.g as the spec and zero initial
 * velocity, handing each frame to RangeAnimateToLambda along with the states, refs and range, then
 * calls onFinished.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.material.SliderKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

internal suspend fun animateSliderValue(
  start: Float,
  end: Float,
  onFinished: (() -> Unit)?,
  enableSliderClick: Boolean,
  firstMutableState: MutableState<Float>,
  secondMutableState: MutableState<Float>,
  state: State<Float>,
  firstRef: Ref.FloatRef,
  secondRef: Ref.FloatRef,
  range: ClosedFloatingPointRange<Float>
) {
  val animatable = Animatable(start)
  animatable.animateTo(
    targetValue = end,
    animationSpec = SliderKt.g,
    initialVelocity = 0.0f,
    block = RangeAnimateToLambda(enableSliderClick, firstMutableState, secondMutableState, state, firstRef, secondRef, range)
  )
  // Reached only if animateTo returns normally; a cancelled animation throws out of animateTo and
  // skips onFinished.
  onFinished?.invoke()
}
