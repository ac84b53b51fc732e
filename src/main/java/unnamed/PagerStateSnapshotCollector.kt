package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

class PagerStateSnapshotCollector(private val pagerState: PagerState) {

    suspend fun collect() {
        // Values of -1 are ignored and the first remaining value is dropped, so only later changes
        // reach the collector.
        snapshotFlow(PagerStateLambda(pagerState, 0))
            .filter { it != -1 }
            .drop(1)
            .collect(StateCollector(pagerState, 1))
    }
}
