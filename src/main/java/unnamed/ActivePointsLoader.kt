/*
 * Fetches the active-points paging stream from the wallet repository and assigns it to the view
 * model's apPagedList.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ActivePointsVM
import kotlinx.coroutines.CoroutineScope

class ActivePointsLoader(
    private val activePointsVM: ActivePointsVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activePoints = AjioWalletPagingRepo.getActivePoints()
        // cachedIn keeps loaded pages alive in viewModelScope, so new collectors reuse them.
        activePointsVM.apPagedList = activePoints.cachedIn(activePointsVM.viewModelScope)
    }
}
