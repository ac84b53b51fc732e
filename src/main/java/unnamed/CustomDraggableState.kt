/*
 * Adapts one delta callback into a Compose DraggableState. Raw deltas and drag-scope deltas both
 * go straight to onDelta. Drag sessions run under a MutatorMutex, so a new drag of equal or higher
 * priority cancels the running one.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import kotlinx.coroutines.coroutineScope

class CustomDraggableState(
    private val onDelta: (Float) -> Unit
) : DraggableState {

    /**
     * This bypasses the mutex, so it can interleave with an active drag.
     */
    override fun dispatchRawDelta(delta: Float) {
        return this.onDelta(delta)
    }

    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta(pixels)
        }
    }
    private val dragMutex: MutatorMutex = MutatorMutex()

    override suspend fun drag(
        priority: MutatePriority,
        block: suspend DragScope.() -> Unit,
    ) {
        coroutineScope {
            dragMutex.mutateWith(dragScope, priority) {
                block()
            }
        }
    }
}
