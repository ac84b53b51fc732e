/*
 * Runs when a slider change ends. It snaps the current value to a tick between the pixel bounds.
 * If snapping moves the value, it launches SliderSettleLambda with the old value, the snapped
 * value and the argument. Otherwise it calls onChangeFinished at once, but only if no drag is in
 * progress.
 */
package unnamed

import androidx.compose.material.snapValueToTick
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SliderValueChangeLambda(
    private val valueState: MutableState<Float>,
    private val steps: List<Float>,
    private val minPx: Ref.FloatRef,
    private val maxPx: Ref.FloatRef,
    private val scope: CoroutineScope,
    private val state: SliderDragState,
    private val onChangeFinished: (() -> Unit)?
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        val oldValue = valueState.value
        // The bounds are read from the refs at call time, so updates to them made after
        // construction still apply.
        val snapValueToTick = snapValueToTick(oldValue, steps, minPx.element, maxPx.element)
        if (oldValue != snapValueToTick) {
            scope.launch(
                block = SliderSettleLambda(state, oldValue, snapValueToTick, value, onChangeFinished, null)
            )
        } else if (!state.dragging.value) {
            onChangeFinished?.invoke()
        }
    }
}
