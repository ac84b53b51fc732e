package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input body that detects taps and reports them through a tap listener built from the
 * pressed state and the [onTap] callback.
 */
class TapGestureHandler2(
    private val pressedState: MutableState<Boolean>,
    private val onTap: (Offset) -> Unit,
) {
    suspend fun handle(pointerScope: PointerInputScope) {
        // detectTapGestures keeps looping over gestures, so this suspends until the pointer input
        // scope's coroutine is cancelled.
        pointerScope.detectTapGestures(onTap = TapPressListener(pressedState, onTap, 3))
    }
}
