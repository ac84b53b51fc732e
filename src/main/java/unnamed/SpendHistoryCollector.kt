package unnamed

import com.vallelia.ajio.myaccount.ajiocash.fragment.SpendHistoryFragmentRefresh
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the paged spend history of the view model, when present, with a collector bound to this fragment.
 */
suspend fun SpendHistoryFragmentRefresh.observeSpendHistoryPaginatedList() {
    // When spPagedList is null, nothing is collected and the function returns at once.
    // collectLatest cancels the previous submission when new paging data arrives.
    val pagedList = getSpendHistoryVM().spPagedList
    if (pagedList != null) {
        pagedList.collectLatest(
            SubmitPagingDataLambda(this, null)
        )
    }
}
