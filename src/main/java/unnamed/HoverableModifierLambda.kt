/*
 * Turns pointer Enter and Exit events into HoverInteraction emissions on the given interaction
 * source. The active Enter is kept in remembered state, so each Exit is paired with its Enter and
 * the state is cleared once the Exit is sent.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

suspend fun emitHoverEnter(interactionSource: MutableInteractionSource, hoverInteraction: MutableState<HoverInteraction.Enter?>) {
    // An Enter that arrives while one is active is ignored, so the source never holds two
    // unmatched Enters.
    if (hoverInteraction.value == null) {
        val interaction = HoverInteraction.Enter()
        interactionSource.emit(interaction)
        hoverInteraction.value = interaction
    }
}

suspend fun emitHoverExit(interactionSource: MutableInteractionSource, hoverInteraction: MutableState<HoverInteraction.Enter?>) {
    // With no active Enter there is nothing to close, so no Exit is emitted.
    hoverInteraction.value?.let { interaction ->
        interactionSource.emit(HoverInteraction.Exit(interaction))
        hoverInteraction.value = null
    }
}

@Composable
fun Modifier.hoverableModifierLambda(interactionSource: MutableInteractionSource, enabled: Boolean): Modifier {
    val scope = rememberCoroutineScope()
    val hoverInteraction = remember { mutableStateOf<HoverInteraction.Enter?>(null) }

    DisposableEffect(interactionSource) {
        // onDispose cannot suspend, so tryEmit closes any pending hover when the source changes or
        // the modifier leaves composition.
        onDispose {
            hoverInteraction.value?.let { interaction ->
                interactionSource.tryEmit(HoverInteraction.Exit(interaction))
                hoverInteraction.value = null
            }
        }
    }

    LaunchedEffect(enabled) {
        // Disabling ends an active hover here, because pointer input is removed and no Exit event
        // would arrive.
        if (!enabled) {
            emitHoverExit(interactionSource, hoverInteraction)
        }
    }

    return if (enabled) {
        this.pointerInput(interactionSource) {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    when (event.type) {
                        // Emissions are launched on the composition scope rather than awaited, so
                        // the loop goes straight back to waiting for events.
                        PointerEventType.Enter -> scope.launch { emitHoverEnter(interactionSource, hoverInteraction) }
                        PointerEventType.Exit -> scope.launch { emitHoverExit(interactionSource, hoverInteraction) }
                    }
                }
            }
        }
    } else {
        this
    }
}
