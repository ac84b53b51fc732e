/*
 * Loads one shared closet for a view model and publishes it. The repository flow is mapped, moved
 * to the default dispatcher, guarded by a catch handler and collected into the view model's
 * LiveData as a success callback.
 */
package unnamed

import com.vallelia.ajio.data.database.entity.SharedWithMe
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeItemFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SharedWithMeCollectLambda(private val viewModel: SharedWithMeViewModel, private val closetId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException when the view model has no repository set.
        val sharedWithMeCloset: Flow<SharedWithMe> = viewModel.sharedWithMeRepo!!.getSharedWithMeCloset(closetId)
        val mapped: Flow<Any?> = SharedWithMeItemFlow(sharedWithMeCloset, viewModel)
        // flowOn moves only the upstream repository and mapping work to Dispatchers.Default, and
        // catch sees only errors raised upstream of it.
        @Suppress("UNCHECKED_CAST")
        val flow = mapped.flowOn(Dispatchers.Default)
            .catch(SharedWithMeCatchLambda(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        // Each value is cast to SharedWithMe. LiveData.value may be set only on the main thread,
        // so this coroutine has to run there.
        flow.collect { viewModel.sharedWithMeLiveData.value = DataCallback.onSuccess(it as SharedWithMe) }
    }
}
