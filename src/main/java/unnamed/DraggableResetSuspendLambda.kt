package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.State

/** Runs a user-input drag on [draggableState], then passes 0 to the callback held in [offsetState]. */
@Suppress("UNCHECKED_CAST")
suspend fun DraggableResetSuspendLambda(draggableState: DraggableState, offsetState: State<*>) {
    // The reset runs only after drag returns; a cancelled drag throws and skips it.
    draggableState.drag(MutatePriority.UserInput, DragNoOpAction(null))
    (offsetState.value as Function1<Float, Any?>).invoke(0f)
}
