/*
 * Adapts a drag observer to an offset callback that reports drag start.
 */
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.geometry.Offset

fun TextDragStartHandler(observer: TextDragObserver): (Offset) -> Unit = {
    observer.onStart(
        startPoint = it
    )
}
