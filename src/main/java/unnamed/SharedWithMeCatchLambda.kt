package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlin.coroutines.Continuation

/** A failed read of a shared-with-me list: logged, and handed to the screen as an error. */
class SharedWithMeCatchLambda(
    private val viewModel: SharedWithMeViewModel,
    private val continuation: Continuation<*>?
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error)
        viewModel.sharedWithMeLiveData.value = DataCallback.onError(error)
    }
}
