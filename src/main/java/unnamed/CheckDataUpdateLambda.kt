/*
 * Wraps SharedFleekViewModel.checkDataUpdate for the given snapshot list as a suspend block taking
 * a CoroutineScope, so it can be launched; the scope argument itself is not used.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import kotlinx.coroutines.CoroutineScope

class CheckDataUpdateLambda(
    private val viewModel: SharedFleekViewModel,
    private val items: SnapshotStateList<Subcomponent>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkDataUpdate(items)
    }
}
