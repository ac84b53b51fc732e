/*
 * Collects the fragment view model's paged-list flow with collectLatest, passing each emission to
 * an ActivityRetainedComponentImpl built on the fragment.
 */
package unnamed

import com.vallelia.ajio.myaccount.ajiocash.fragment.ACNonTransferableFragment
import kotlinx.coroutines.flow.collectLatest

class AcNonTransferableCollector(private val fragment: ACNonTransferableFragment) {
    suspend fun collect() {
        // A null flow makes collect return at once.
        val pagedList = fragment.acNonTransferableVM.acNTPagedList ?: return
        pagedList.collectLatest(ActivityRetainedComponentImpl(fragment))
    }
}
