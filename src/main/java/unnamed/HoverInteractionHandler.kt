/*
 * Reads pointer events in a loop while the given context stays active. Enter events start the
 * hover-enter handler and Exit events start the hover-exit handler, each launched in the supplied
 * scope.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.handleHover(
    currentCoroutineContext: CoroutineContext,
    coroutineScope: CoroutineScope,
    interactionSource: MutableInteractionSource,
    hovered: MutableState<Boolean>
) {
    while (currentCoroutineContext.isActive) {
        val event = awaitPointerEvent()
        if (event.type == PointerEventType.Enter) {
            // Launching the handler means the loop goes straight back to awaiting the next event.
            // Event types other than Enter and Exit are ignored.
            coroutineScope.launch { onHoverEnter(interactionSource, hovered) }
        } else if (event.type == PointerEventType.Exit) {
            coroutineScope.launch { onHoverExit(interactionSource, hovered) }
        }
    }
}
