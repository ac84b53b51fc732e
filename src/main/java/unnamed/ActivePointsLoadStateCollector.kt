/*
 * Collects the paging load states of the fragment's active-points adapter and passes each one to
 * an ActivePointsLoadStateAction created for that fragment.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import com.vallelia.ajio.myaccount.ajiocash.fragment.ActivePointsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActivePointsLoadStateCollector(
    val fragment: ActivePointsFragment
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.activePointsAdapter
        // collectLatest cancels an action still running for an older load state as soon as a newer
        // state arrives.
        adapter.loadStateFlow.collectLatest(
            ActivePointsLoadStateAction(fragment, null) as suspend (CombinedLoadStates) -> Unit
        )
    }
}
