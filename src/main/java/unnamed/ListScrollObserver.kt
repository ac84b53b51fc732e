/*
 * Watches a lazy list from a coroutine: snapshotFlow reruns PlayingItemProvider over the list
 * state and visible items when those snapshot reads change, and each changed result goes to
 * StateCollector along with resetState.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope

class ListScrollObserver(
    private val listState: LazyListState,
    private val visibleItems: SnapshotStateList<*>,
    private val resetState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(PlayingItemProvider(listState, visibleItems, 2))
            .collect(StateCollector(resetState, 4))
    }
}
