/*
 * Mirrors the paging refresh state in the fragment's shimmer. The shimmer runs while refresh is
 * Loading and stops otherwise; a refresh Error also calls the fragment's error handler.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.vallelia.ajio.myaccount.ajiocash.fragment.ACNonTransferableFragment
import com.vallelia.ajio.utility.UiUtils

class ShimmerLoadStateCollector(private val fragment: ACNonTransferableFragment) {
    fun collect(loadStates: CombinedLoadStates) {
        // Only refresh is checked, so append or prepend loading never starts the shimmer.
        if (loadStates.refresh is LoadState.Loading) {
            UiUtils.startShimmer(fragment.shimmerView, fragment.shimmerParent);
        } else {
            UiUtils.stopShimmer(fragment.shimmerView, fragment.shimmerParent);
            if (loadStates.refresh is LoadState.Error) {
                fragment.onError();
            }
        }
    }
}
