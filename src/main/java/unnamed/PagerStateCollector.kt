/*
 * Reads the pager state through snapshotFlow and hands each emitted value to a PageChangeCollector
 * bound to the view model and the pager.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope

class PagerStateCollector(
    val pagerState: PagerState,
    val viewModel: FleekViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the read value differs from the previous emission.
        snapshotFlow(PagerStateSnapshot(pagerState, 6))
            .collect(PageChangeCollector(viewModel, pagerState, 3))
    }
}
