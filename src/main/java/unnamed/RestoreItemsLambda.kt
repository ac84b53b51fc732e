package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * The view model's restoreItems block: brings back the deleted items of the share with this id,
 * then reads the share again so the screen shows them.
 */
class RestoreItemsLambda(
    private val id: Int,
    private val viewModel: SharedWithMeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sharedWithMeRepo?.restoreItems(id)
            ?.catch { error ->
                Timber.e(error)
                viewModel.sharedWithMeLiveData.value = DataCallback.onError(error)
            }
            ?.collect { viewModel.getSharedWithMeFor(id.toLong()) }
    }
}
