/*
 * Drives the active points screen from paging load states: the shimmer runs while a refresh loads
 * and stops otherwise.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.vallelia.ajio.myaccount.ajiocash.fragment.ActivePointsFragment
import com.vallelia.ajio.utility.UiUtils

class ShimmerLoadStateCollector2(private val fragment: ActivePointsFragment) {
    suspend fun collect(loadState: CombinedLoadStates) {
        if (loadState.refresh is LoadState.Loading) {
            UiUtils.startShimmer(fragment.shimmerLayout,fragment.shimmerContainer)
        } else {
            UiUtils.stopShimmer(fragment.shimmerLayout,fragment.shimmerContainer)
            // Only refresh errors call onError, so append and prepend errors are ignored.
            if (loadState.refresh is LoadState.Error) {
                fragment.onError()
            }
        }
    }
}
