/*
 * Collects viewModel.getFleekBottomNavSharedFlow with a BottomNavFlowCollector built with 0 and
 * suspends while collecting. The scope argument is unused.
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope

class FleekBottomNavCollector(private val viewModel: FleekViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getFleekBottomNavSharedFlow
            .collect(BottomNavFlowCollector(viewModel, 0))
    }
}
