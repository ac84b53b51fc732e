/*
 * Runs a scroll block while flagging the mutator state as mutating, and clears the flag
 * afterwards.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope

class ScrollLoadingLambda(private val scrollMutatorState: MutatorState, private val block: suspend ScrollScope.() -> Unit) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scrollScope: ScrollScope) {
        this.scrollMutatorState.isMutating.value = true
        try {
            this.block(scrollScope)
        } finally {
            this.scrollMutatorState.isMutating.value = false
        }
    }
}
