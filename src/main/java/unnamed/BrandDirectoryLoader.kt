/*
 * Suspending block that asks fleekViewModel for the brands directory only while visibleState is
 * true and allBrandPageListState equals IDLE; otherwise it returns without a call, and scope goes
 * unused.
 */
package unnamed

import androidx.compose.runtime.State
import com.vallelia.ajio.fleek.paging.state.ListState
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope

class BrandDirectoryLoader(
    val visibleState: State<Boolean>,
    val fleekViewModel: FleekViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (visibleState.value) {
            if (fleekViewModel.allBrandPageListState == ListState.IDLE)
                fleekViewModel.getBrandsDirectoryData()
        }
    }
}
