/*
 * Replaces ppPagedList with the pending-points paging flow cached in viewModelScope, so later
 * collectors reuse the loaded pages.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.PendingPointsVM

suspend fun PendingPointsVM.PendingPointsLoader() {
    ppPagedList = AjioWalletPagingRepo.getPendingPoints()
        .cachedIn(viewModelScope)
}
