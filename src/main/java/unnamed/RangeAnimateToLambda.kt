/*
 * Applies each animation frame of a range slider thumb. It writes the animated value into the
 * start or end state, then maps the current start..end range through rangeToPositions with
 * valueStart, valueEnd and valueRange. The result goes to the latest value-change callback.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class RangeAnimateToLambda(
    val isStartThumb: Boolean,
    val startState: MutableState<Float>,
    val endState: MutableState<Float>,
    val valueChangeState: State<(value: Any) -> Unit>,
    val valueStart: Ref.FloatRef,
    val valueEnd: Ref.FloatRef,
    val valueRange: ClosedFloatingPointRange<Float>
) : Function1<Animatable<Float, AnimationVector1D>, Unit> {
    override fun invoke(data: Animatable<Float, AnimationVector1D>) {
        if (isStartThumb)
            startState.value = data.value
        else
            endState.value = data.value

        // The callback is read from State on every frame, so a replaced callback takes effect in
        // the middle of an animation.
        val onValueChanged = valueChangeState.value
        val s = startState.value
        val e = endState.value
        rangeSliderBoxContent.rangeToPositions(
            valueStart,
            valueEnd,
            valueRange,
            s..e
        ).apply { onValueChanged(this) }
    }
}
