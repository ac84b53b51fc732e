package unnamed

import com.vallelia.ajio.data.database.entity.ListShareProductExperience
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * The view model's deleteProduct block: deletes the shared items and hands the number deleted to
 * the screen; a failed delete reaches the screen as an error.
 */
class DeleteSharedItemsCollector(
    private val viewModel: SharedWithMeViewModel,
    private val items: List<ListShareProductExperience>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sharedWithMeRepo?.delete(items)
            ?.catch { error ->
                Timber.e(error)
                viewModel.deleteItemsLiveData.value = DataCallback.onError(error)
            }
            ?.collect(SharedWithMeCountCollector2(viewModel))
    }
}
