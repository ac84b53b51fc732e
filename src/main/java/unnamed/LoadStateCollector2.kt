package unnamed

import com.vallelia.ajio.myaccount.ajiocash.fragment.ACNonTransferableFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the load states of the non-transferable AJIO cash adapter.
 */
internal suspend fun ACNonTransferableFragment.collectLoadStates() {
    // collectLatest cancels handling of an older load state once a newer one arrives.
    ajioCashNTAdapter.loadStateFlow.collectLatest(
        NonTransferableLoadStateCollector(this, null)
    )
}
