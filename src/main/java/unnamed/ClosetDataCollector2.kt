/*
 * Inside a coroutine, fetches closet data as a callback flow, sends any upstream error to
 * errorLoggingCollector4, and hands each emitted value to a ClosetFlowCollector built from
 * viewModel and 2.
 */
package unnamed

import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.closet.data.NewClosetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation

class ClosetDataCollector2(
    val viewModel: NewClosetViewModel,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        ClosetDaoHelper.fetchClosetData().asCallbackFlow()
            .catch { errorLoggingCollector4(it) }
            .collect(ClosetFlowCollector(viewModel, 2))
    }
}
