package unnamed

import androidx.paging.PageFetcherSnapshotState
import kotlinx.coroutines.flow.FlowCollector

// Sends the state's current value to its channel when collection starts
public suspend fun FlowCollector<*>.RefreshStateEmitLambda(state: PageFetcherSnapshotState<*, *>) {
    // trySend never suspends, and a refused send is ignored here.
    state.j.trySend(state.h)
}
