/*
 * Wraps one order-detail request in a cold Flow, so the request runs again each time the flow is
 * collected.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import kotlinx.coroutines.flow.Flow

// Emits the order details loaded from the repository.
fun PostOrderFunctionalRepoImpl.orderDetailFlow(
    orderNumber: String,
    token: String,
    isXpress: Boolean,
    fetchShipmentInfo: Boolean?,
    showShiprocketData: Boolean
): Flow<Any?> = kotlinx.coroutines.flow.flow {
    // Prefixes the token with "Bearer " and tags the call as OrderDetails, forwarding the
    // repository's platform and app versions.
    emit(postOrderRepo.getNewOrderDetail(
        orderNumber,
        "Bearer " + token,
        platformVersion,
        appVersion,
        "OrderDetails",
        isXpress,
        fetchShipmentInfo,
        showShiprocketData
    ))
}
