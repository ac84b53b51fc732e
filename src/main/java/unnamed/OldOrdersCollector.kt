/*
 * Fetches the old orders for one order ID and emits the single result into the collector. The
 * request takes its arguments from the repository implementation: an authorization header built as
 * "Bearer " plus the user's token, both version names and the fixed name getOrderList.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

suspend fun collectOldOrders(collector: FlowCollector<Any?>, repoImpl: PostOrderFunctionalRepoImpl, orderIdRef: Ref.ObjectRef<*>) {
    val postOrderRepository = repoImpl.postOrderRepository
    val userInformation = repoImpl.userInformation
    val str = "Bearer " + ServiceUtil.getToken(userInformation)
    val openSdkVersionName = repoImpl.openSdkVersionName
    val versionName = repoImpl.versionName
    // The ref's element must be a String; a null or non-String element makes this cast throw.
    val orderId = orderIdRef.element as String

    val result = postOrderRepository.getOldOrders(
        orderId,
        str,
        openSdkVersionName,
        versionName,
        "getOrderList"
    )
    collector.emit(result)
}
