/*
 * Animates a swipeable state from its current offset (0 if unset) to targetOffset. Each frame
 * dispatches only the change since the previous value, and the last velocity is then zeroed.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableV2State

@androidx.compose.material.ExperimentalMaterialApi
internal suspend fun <T> DragScope.swipeableAnimate(state: SwipeableV2State<T>, target: T?, targetOffset: Float?, initialVelocity: Float) {
    state.animationTarget = target
    var prev = state.offset ?: 0f
    animate(prev, targetOffset!!, initialVelocity, state.animationSpec) { value, _ ->
        state.dispatchRawDelta(value - prev)
        prev = value
    }
    state.lastVelocity = 0f
}
