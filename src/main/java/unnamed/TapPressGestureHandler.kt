/*
 * Pointer input block for a pressable item: it first sets the press position to the centre of the
 * element, then hands gesture detection to detectTapAndPress with a press handler and a tap
 * handler built from the captured state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.center

class TapPressGestureHandler(
        private val pressPosition: MutableState<Offset>,
        private val enabled: Boolean,
        private val interactionSource: MutableInteractionSource,
        private val pressed: MutableState<Boolean>,
        private val gestureState: State<*>,
        private val rippleState: State<*>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        val center = pointerInputScope.size.center
        // Sets a default before any touch; for example, a 200 by 100 px element gives Offset(100f,
        // 50f).
        pressPosition.value = Offset(center.x.toFloat(), center.y.toFloat())
        // Suspends and keeps handling gestures until the pointer input is cancelled.
        pointerInputScope.detectTapAndPress(
                PressIndicationSuspendLambda(
                        enabled,
                        interactionSource,
                        pressed,
                        gestureState
                ),
                OffsetPressLambda(
                        enabled,
                        rippleState,
                        0
                )
        )
    }
}
