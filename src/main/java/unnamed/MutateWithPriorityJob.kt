/*
 * Runs the block through the holder's mutex at the given priority, in the holder's mutate scope,
 * wrapped in a LoadingTransform.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

class MutateWithPriorityJob(
    private val owner: MutatorHolder,
    private val priority: MutatePriority,
    private val block: suspend Any?.() -> Unit,
) {
    suspend operator fun invoke() {
        owner.mutatorMutex.mutateWith(owner.mutateScope, priority, LoadingTransform(owner, block))
    }
}
