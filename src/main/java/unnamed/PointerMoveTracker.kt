/*
 * Calls onMove with the pointer position on move, enter and exit events, skipping repeats of the
 * last reported position, until the context stops being active.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

internal suspend fun AwaitPointerEventScope.pointerMoveTracker(
    context: CoroutineContext,
    pass: PointerEventPass,
    onMove: (Offset) -> Unit
) {
    var last: Offset? = null
    while (context.isActive) {
        val event = awaitPointerEvent(pass = pass)
        if (event.type == PointerEventType.Move || event.type == PointerEventType.Enter || event.type == PointerEventType.Exit) {
            // Only the first pointer change is read; other pointers in a multi-touch event are
            // ignored.
            val position = event.changes.first().position
            // last starts as null, so the first matching event always reports; an Enter then a
            // Move at the same offset reports once.
            if (position != last) {
                last = position
                onMove(position)
            }
        }
    }
}
