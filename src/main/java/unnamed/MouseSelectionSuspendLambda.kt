/*
 * Wraps a MouseSelectionObserver as a suspend pointer-input block; invoking it runs
 * mouseSelectionDetector on the given scope and suspends while that detector runs.
 */
package unnamed

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.mouseSelectionDetector
import androidx.compose.ui.input.pointer.PointerInputScope

class MouseSelectionSuspendLambda(
    private val observer: MouseSelectionObserver
) : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.mouseSelectionDetector(observer)
    }
}
