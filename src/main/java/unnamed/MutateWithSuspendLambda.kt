/*
 * Runs a block under the state's mutator mutex, in the state's scope, at the given priority.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

internal class MutateWithSuspendLambda(
    private val state: MutatorState,
    private val priority: MutatePriority,
    private val block: Function2<Any?, Any?, Any?>
) {
    suspend fun run() {
        // The block is wrapped in ScrollLoadingLambda together with the state, rather than passed
        // to mutateWith directly.
        state.mutatorMutex.mutateWith(state.scope, priority, ScrollLoadingLambda(state, block))
    }
}
