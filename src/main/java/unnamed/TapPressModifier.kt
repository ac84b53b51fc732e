/*
 * Adds tap detection to a modifier and mirrors each press into a MutableInteractionSource as a
 * Press followed by a Release or a Cancel, so anything watching that source can show a pressed
 * state. The open press is kept in remembered state that is shared by the gesture handler, the
 * coroutines it launches and a dispose hook. The hook cancels a press still open when the effect
 * leaves composition or the source changes. onTap is read through updated state, so a new lambda
 * takes effect without restarting pointer input.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

class TapPressModifier {

    private val onTap: Function1<Offset, Unit>

    private val interactionSource: MutableInteractionSource

    constructor(
        onTap: Function1<Offset, Unit>,
        interactionSource: MutableInteractionSource
    ) {
        this.onTap = onTap
        this.interactionSource = interactionSource
    }

    @Composable
    fun Modifier.tapPressTextFieldModifier(): Modifier {
        val scope = rememberCoroutineScope()
        // Holds the press emitted last that has not yet ended, or null when no press is open.
        val pressedInteraction = remember { mutableStateOf<PressInteraction.Press?>(null) }
        val currentOnTap = rememberUpdatedState(onTap)
        // tryEmit is used on dispose because onDispose cannot suspend.
        DisposableEffect(interactionSource) {
            onDispose {
                // Cancels a press that is still pending
                pressedInteraction.value?.let { press ->
                    interactionSource.tryEmit(PressInteraction.Cancel(press))
                    pressedInteraction.value = null
                }
            }
        }
        // Keyed on interactionSource, so the gesture handler restarts when the source changes.
        return this.pointerInput(interactionSource) {
            detectTapGestures(
                onPress = { offset ->
                    scope.launch {
                        // A press left over from an earlier gesture is cancelled first, so the
                        // source never sees two open presses at once.
                        pressedInteraction.value?.let { oldPress ->
                            interactionSource.emit(PressInteraction.Cancel(oldPress))
                        }
                        // Emitted from a launched coroutine because emit suspends and onPress must
                        // go on to wait for the release.
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        pressedInteraction.value = press
                    }
                    val released = tryAwaitRelease()
                    scope.launch {
                        pressedInteraction.value?.let { press ->
                            val end = if (released) {
                                PressInteraction.Release(press)
                            } else {
                                PressInteraction.Cancel(press)
                            }
                            interactionSource.emit(end)
                        }
                        // Cleared even when no press was recorded, so the next gesture starts with
                        // no open press.
                        pressedInteraction.value = null
                    }
                },
                onTap = { currentOnTap.value.invoke(it) }
            )
        }
    }
}
