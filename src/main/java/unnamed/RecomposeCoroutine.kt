/*
 * Recomposes one composition, then, under the recomposer's state lock, queues any changed values
 * for apply, decrements the outstanding concurrent-composition count and derives the new state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope

class RecomposeCoroutine(
    private val recomposer: Recomposer,
    private val composition: ControlledComposition,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val modifiedValues = recomposer.performRecompose(composition, null)
        val resumed = synchronized(recomposer.stateLock) {
            modifiedValues?.let { recomposer.compositionsAwaitingApply.add(it) }
            recomposer.concurrentCompositionsOutstanding--
            recomposer.deriveStateLocked()
        }
        // The continuation from deriveStateLocked is resumed outside the lock, and only when
        // non-null.
        resumed?.resumeWith(Result.success(Unit))
    }
}
