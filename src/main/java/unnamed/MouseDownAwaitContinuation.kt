/*
 * Suspends within the pointer-event scope until awaitMouseEventDown reports a mouse-down event.
 */
package unnamed

import androidx.compose.foundation.text.selection.awaitMouseEventDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private suspend fun AwaitPointerEventScope.awaitMouseDown() =
    awaitMouseEventDown()
