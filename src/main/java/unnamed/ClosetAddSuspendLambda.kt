package unnamed

import com.vallelia.ajio.closet.data.ClosetDaoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

// Adds the two keys to the closet DB and collects the resulting flow
class ClosetAddSuspendLambda(
    private val first: String,
    private val second: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val flow = ClosetDaoHelper.addToDB(first, second).toObservable().asCallbackFlow()
        // catch covers only exceptions from the addToDB flow, not those thrown by
        // ClosetDataCollector.
        val caught = flow.catch(ClosetAddErrorHandler(null))
        caught.collect(ClosetDataCollector.INSTANCE)
    }
}
