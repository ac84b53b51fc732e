package unnamed

import androidx.compose.foundation.gestures.onDragOrUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Waits in onDragOrUp on the given pointer scope and returns its result.
 */
internal suspend fun dragGestureContinuation(
    pressScope: AwaitPointerEventScope,
    onDragStart: Function1<*, *>,
    pointerId: Long,
    onDragEnd: Function1<*, *>,
) = pressScope.onDragOrUp(onDragStart, pointerId, onDragEnd)
