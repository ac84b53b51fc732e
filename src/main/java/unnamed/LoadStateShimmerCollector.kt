/*
 * Collects paging load states, showing the spend-history shimmer while the refresh load is in
 * progress and hiding it for any other state, and tells the fragment when the refresh ended in an
 * error.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.vallelia.ajio.myaccount.ajiocash.fragment.SpendHistoryFragmentRefresh
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector

class LoadStateShimmerCollector(val fragment: SpendHistoryFragmentRefresh):
    FlowCollector<CombinedLoadStates> {

    override suspend fun emit(loadStates: CombinedLoadStates) {
        if (loadStates.refresh is LoadState.Loading) {
            UiUtils.startShimmer(fragment.getBinding().spShimmerView,fragment.getBinding().spShimmerViewParent)
        } else {
            UiUtils.stopShimmer(fragment.getBinding().spShimmerView,fragment.getBinding().spShimmerViewParent)
            // Append and prepend errors are ignored; only a refresh error calls onError.
            if (loadStates.refresh is LoadState.Error) fragment.onError()
        }
    }
}
