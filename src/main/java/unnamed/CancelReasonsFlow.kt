/*
 * Fetches the cancel reasons for one order through functionalRepo's postOrderRepo and emits the
 * result into the given collector as a single value.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import kotlinx.coroutines.flow.FlowCollector

class CancelReasonsFlow(
    private val functionalRepo: PostOrderFunctionalRepoImpl,
    private val orderId: String,
    private val accessToken: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val repository = functionalRepo.postOrderRepo
        // "Bearer " is prefixed here, so callers pass the bare token.
        val authorization = "Bearer " + accessToken
        val platformVersion = functionalRepo.platformVersion
        val appVersion = functionalRepo.appVersion
        val reasons = repository.getCancelReasons(
            orderId,
            authorization,
            platformVersion,
            appVersion,
            "cancelReasons",
        )
        collector.emit(reasons)
    }
}
