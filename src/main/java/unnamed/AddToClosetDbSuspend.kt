/*
 * Starts the closet add flow for one product code and source. Errors go to ClosetAddErrorHandler,
 * each emitted value goes to the shared ClosetFlowCollector, and the scope argument is not used.
 */
package unnamed

import com.vallelia.ajio.closet.data.ClosetDaoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class AddToClosetDbSuspend(
    @JvmField val productCode: String,
    @JvmField val productSource: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        ClosetDaoHelper.addToDB(productCode, productSource).catch(ClosetAddErrorHandler(null))
            .collect(ClosetFlowCollector.INSTANCE)
    }
}
