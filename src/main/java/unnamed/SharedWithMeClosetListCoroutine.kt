package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * The view model's getListOfSharedWithMeCloset block: every share received, each prepared for the
 * screen (sender decrypted, expiry flagged, deleted products dropped), handed to the list.
 */
class SharedWithMeClosetCoroutine(
    private val viewModel: SharedWithMeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sharedWithMeRepo?.fetchAllSharedWithMeCloset()
            ?.catch { error ->
                Timber.e(error)
                viewModel.listSharedWithMeLiveData.value = DataCallback.onError(error)
            }
            ?.collect { list ->
                list.forEach { viewModel.operateOnEachSharedWithMe(it) }
                viewModel.listSharedWithMeLiveData.value = DataCallback.onSuccess(list)
            }
    }
}
