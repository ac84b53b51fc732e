package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

class PagerStateSnapshotCollector(private val pagerState: PagerState) {

    suspend fun collect() {
        // Only scroll stops (isScrollInProgress false) pass, and the first, the initial idle state, is
        // dropped, so the collector runs each time a scroll stops.
        snapshotFlow(PagerStateLambda(pagerState, 0))
            .filter { it == false }
            .drop(1)
            .collect(StateCollector(pagerState, 1))
    }
}
