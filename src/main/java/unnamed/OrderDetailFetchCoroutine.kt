/*
 * Fetches an order's details for the model's user, using the user's id and token, and collects the
 * result. Errors from the fetch go to an OrderDetailErrorHandler instead of propagating. Each
 * emitted value goes to an InvoiceCollector. The scope argument is not used.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class OrderDetailFetchCoroutine(val model: OrderDetailViewModel, val orderId: String, val includeDetails: Boolean, val includeItems: Boolean, val forceRefresh: Boolean) :  suspend (CoroutineScope) -> Unit {

override suspend fun invoke(scope: CoroutineScope) {

            // catch only handles exceptions thrown upstream of it, not ones thrown inside the
            // collector.
            val flow = model.postOrderRepo
                    .getNewOrderDetail(
                            orderId,
                            includeDetails,
                            includeItems,
                            model.userInformation.userId,
                            ServiceUtil.getToken(model.userInformation),
                            forceRefresh
                    )
                    .catch(OrderDetailErrorHandler(model,null,5))
            // collect suspends until the flow completes or the coroutine is cancelled.
            flow.collect(InvoiceCollector(model, 5))


}

}
