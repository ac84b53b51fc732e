/*
 * Sets the view model's paged list to the wallet's TCash pages, cached in viewModelScope so
 * collectors share loaded pages until the view model is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioCashTransferableVM

class LoadTCashPagingJob(private val viewModel: AjioCashTransferableVM) {

    fun load() {
        viewModel.itemPagedList = AjioWalletPagingRepo.getTCash().cachedIn(viewModel.viewModelScope)
    }
}
