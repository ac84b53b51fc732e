package unnamed

import com.vallelia.ajio.myaccount.ajiocash.fragment.SpendHistoryFragmentRefresh
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the spend history adapter's load states, handing each latest one to the fragment.
 */
suspend fun SpendHistoryFragmentRefresh.collectSpendHistoryLoadStates() {
    val adapter = spendHistoryAdapter
    val loadStateFlow = adapter.loadStateFlow
    // collectLatest cancels an unfinished handleLoadStates when a newer load state arrives.
    loadStateFlow.collectLatest { loadStates ->
        handleLoadStates(loadStates)
    }
}
