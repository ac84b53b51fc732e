/*
 * Observes a snapshot-state read built from the transition as a flow, which emits only when the
 * read value changes. Each value is passed to StateCollector together with the mutable state.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

class TransitionStateCollector(
    private val transition: Transition<*>,
    private val state: MutableState<*>
) {
    suspend fun collectTransitionState() {
        snapshotFlow(TextFieldScrollLambda(transition, 1))
            .collect(StateCollector(state, 0))
    }
}
