/*
 * Collects anchor maps for a SwipeableState and settles it after a release. It takes the current
 * value's offset and computes the target anchor from the live offset, thresholds and velocity. It
 * then animates to that state, or back to the current offset.
 */
package unnamed

import androidx.compose.material.SwipeableKt
import androidx.compose.material.SwipeableState

import kotlinx.coroutines.flow.FlowCollector

class SwipeableAnimateCollector(
    val state: SwipeableState<Any?>,
    val velocity: Float,
) : FlowCollector<Map<Float, Any?>> {
    override suspend fun emit(value: Map<Float, Any?>) {
        // The non-null assertion throws if the current value has no anchor in the map.
        val offset = SwipeableKt.getOffset(value, state.currentValue)!!
        val target = value[
            SwipeableKt.computeTarget(
                state.offset.value,
                offset,
                value.keys,
                state.thresholds,
                velocity,
                state.velocityThreshold,
            )
        ]
        // If no state sits at the computed anchor or confirmStateChange rejects it, the state
        // springs back to the current value's offset.
        if (target == null || !state.confirmStateChange(target)) {
            state.animateInternalToOffset(offset, state.animationSpec)
        } else {
            state.animateTo(target)
        }
    }
}
