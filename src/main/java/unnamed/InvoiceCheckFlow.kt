/*
 * Wraps one order's invoice check in a cold Flow, so the request runs on each collection. It sends
 * the token as a Bearer string along with the repository's platform and app versions.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InvoiceCheckFlow(
    private val functionalRepo: PostOrderFunctionalRepoImpl,
    private val orderId: String,
    private val token: String
) {
    fun invoiceCheck(): Flow<Any?> = flow {
        emit(
            functionalRepo.postOrderRepo.invoiceCheck(
                orderId,
                "Bearer $token",
                functionalRepo.platformVersion,
                functionalRepo.appVersion,
                "invoicecheck"
            )
        )
    }
}
