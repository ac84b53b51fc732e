/*
 * Recognizes one vertical drag. It waits for a press, including one already consumed elsewhere,
 * and then for the pointer to pass the vertical touch slop. It then reports the start, each move,
 * and finally the end or a cancel. If the slop is never passed, no callback runs.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

suspend fun AwaitPointerEventScope.dragGestureLambda(
    onDragStart: (Offset) -> Unit,
    onDrag: (PointerInputChange, Float) -> Unit,
    onDragCancel: () -> Unit,
    onDragEnd: () -> Unit
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    val dragTracker = Ref.FloatRef()
    val didDrag = awaitVerticalPointerSlopOrCancellation(down.id, down.type) { change, over ->
        change.consume()
        dragTracker.element += over
    }
    if (didDrag != null) {
        onDragStart(didDrag.position)
        // The first onDrag gets the overslop summed in dragTracker. Later calls pass 0f, so their
        // movement must be read from the change itself.
        onDrag(didDrag, dragTracker.element)
        val up = verticalDrag(didDrag.id) {
            onDrag(it, 0f)
        }
        if (up) {
            onDragEnd()
        } else {
            onDragCancel()
        }
    }
}
