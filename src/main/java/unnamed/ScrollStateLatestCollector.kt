/*
 * Turns b_2's snapshot reads of the scroll state into a flow; collectLatest runs
 * CollectLatestAction per value, cancelling an unfinished run when a newer value arrives.
 */
package unnamed

import androidx.compose.foundation.b_2
import androidx.compose.foundation.c_2
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ScrollStateLatestCollector(
    private val scrollState: c_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(b_2(scrollState)).collectLatest(
            CollectLatestAction(scrollState, null)
        )
    }
}
