/*
 * Runs the given block on the state's drag scope through its drag mutex at the given priority. It
 * returns once the block finishes.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope

class MutateWithLambda (
    private val state: CustomDraggableState,
    private val priority: MutatePriority,
    private val block: suspend DragScope.() -> Unit){
    suspend operator fun invoke(): Unit {
                return state.dragMutex.mutateWith(state.dragScope, priority, block)
    }
}
