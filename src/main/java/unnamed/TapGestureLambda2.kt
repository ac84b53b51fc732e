package unnamed

import androidx.compose.foundation.gestures.NoPressGesture
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitSecondDown
import androidx.compose.foundation.gestures.consumeUntilUp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles one gesture: a press followed by a tap, a double-tap or a long press.
 */
suspend fun AwaitPointerEventScope.detectTapAndPress(coroutineScope: CoroutineScope, onPress: (suspend PressGestureScope.(Offset) -> Unit)?, onLongPress: ((Offset) -> Unit)?, onDoubleTap: ((Offset) -> Unit)?, onTap: ((Offset) -> Unit)?, pressState: CallbackFlowScope) { val down: PointerInputChange = awaitFirstDown()
    // Consuming the first down keeps other pointer handlers from treating this press as their own
    // gesture.
    down.consume()
    coroutineScope.launch { suspendingDelayTask(pressState) }
    if (onPress !== NoPressGesture) coroutineScope.launch { invokeOnPress(onPress, pressState, down) }
    // Without a long-press callback the timeout is so large that it never fires, so the press ends
    // only on release or cancel.
    val longPressTimeout = onLongPress?.let { viewConfiguration.longPressTimeoutMillis } ?: (Long.MAX_VALUE / 2)
    var up: PointerInputChange? = null
    try {
        up = withTimeout(longPressTimeout) { tapUpDetection() }
        if (up == null) { // tap-up was canceled
            coroutineScope.launch { tapCancelHandler(pressState) }
        } else {
            up.consume()
            coroutineScope.launch { tapUpHandler(pressState) }
        }
    } catch (e: PointerEventTimeoutCancellationException) { // the press became a long press
        onLongPress?.invoke(down.position)
        // After a long press, the rest of the pointer events are consumed until release, so no tap
        // follows.
        consumeUntilUp()
        coroutineScope.launch { longPressReleaseHandler(pressState) }
    }
    if (up != null) { // tap-up! Will be either a tap or a double-tap
        if (onDoubleTap == null) {
            onTap?.invoke(up.position)
        } else { // See if this is a double tap
            val secondDown = awaitSecondDown(up)
            // A null second down means no second press arrived, so the first press counts as a
            // single tap.
            if (secondDown == null) { // This is a single tap
                onTap?.invoke(up.position)
            } else { // This is a double tap
                coroutineScope.launch { doubleTapHandler(pressState) }
                // onPress runs again for the second down, so each press of a double tap gets its
                // own press callback.
                if (onPress !== NoPressGesture) coroutineScope.launch { invokeOnPress(onPress, pressState, secondDown) }
                try {
                    withTimeout(longPressTimeout) { doubleTapUpDetection(coroutineScope, onDoubleTap, onTap, up, pressState) }
                } catch (e: PointerEventTimeoutCancellationException) { // the second press became a long press
                    // The first press is still reported as a tap, before the long press on the
                    // second down.
                    onTap?.invoke(up.position)
                    onLongPress?.invoke(secondDown.position)
                    consumeUntilUp()
                    coroutineScope.launch { releaseHandler(pressState) }
                }
            }
        }
    }
}
