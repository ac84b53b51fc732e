package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.vallelia.ajio.myaccount.ajiocash.fragment.PendingPointFragment
import com.vallelia.ajio.utility.UiUtils

/**
 * Starts/stops the shimmer based on the refresh state of the load states and notifies
 * the fragment of load errors.
 */
class PendingPointsLoadStateCollector(
    private val fragment: PendingPointFragment,
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadStates: CombinedLoadStates) {
        // Only the refresh state drives the shimmer. Append and prepend states never toggle it.
        when (loadStates.refresh) {
            is LoadState.Loading -> UiUtils.startShimmer(
                fragment.shimmerLayout,
                fragment.shimmerContainer
            )
            else -> {
                UiUtils.stopShimmer(fragment.shimmerLayout, fragment.shimmerContainer)
                // Both NotLoading and Error stop the shimmer, but only Error reports to the
                // fragment.
                if (loadStates.refresh is LoadState.Error) {
                    fragment.onError()
                }
            }
        }
    }
}
