/*
 * Exposes a suspend pointer-input extension that forwards to Compose's internal down-and-drag
 * detector, which the file-level suppressions make reachable.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectLongPressDrag(observer: TextDragObserver) {
    detectDownAndDragGesturesWithObserver(observer)
}
