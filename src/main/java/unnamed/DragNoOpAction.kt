/*
 * Drag body that moves by zero pixels, so nothing is displaced.
 */
package unnamed

import androidx.compose.foundation.gestures.DragScope

class DragNoOpAction : suspend (DragScope) -> Unit {
    override suspend fun invoke(dragScope: DragScope) {
        with(dragScope) { dragBy(0f) }
    }
}
