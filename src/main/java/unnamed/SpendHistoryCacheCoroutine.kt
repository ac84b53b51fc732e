package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.SpendHistoryVM
import kotlinx.coroutines.CoroutineScope

// Caches the spend history paging data in the view model's scope.
class SpendHistoryCacheCoroutine(
    val viewModel: SpendHistoryVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Caching in viewModelScope, not the given scope, keeps loaded pages until the view model
        // is cleared.
        viewModel.spPagedList = viewModel.ajioWalletPagingRepo.getACSpendHistory()
            .cachedIn(viewModel.viewModelScope)
    }
}
