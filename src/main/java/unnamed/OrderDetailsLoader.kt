/*
 * Requests order details from the view model's repository using the three flags plus the user's id
 * and token. Flow errors are routed to OrderDetailsErrorHandler, and results go to
 * OrderDetailsLoaderCollector.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Loads the details of the view model's current order and collects them back into the view model.
 */
internal class OrderDetailsLoader(
    private val viewModel: NewOrderDetailsViewModel,
    private val includeItems: Boolean,
    private val trackingEnabled: Boolean,
    private val fromCache: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null order code skips the request entirely, so nothing is fetched, emitted or
        // collected.
        if (viewModel.orderCode.value != null) {
            val repo = viewModel.orderDetailRepo
            val orderCode = viewModel.orderCode.value!!
            val userId = viewModel.userInformation.userId
            val token = ServiceUtil.getToken(viewModel.userInformation)
            val flow = repo.getNewOrderDetail(
                orderCode,
                includeItems,
                trackingEnabled,
                userId,
                token,
                fromCache,
            ).catch(OrderDetailsErrorHandler(viewModel, null, 2))
            val collector = OrderDetailsLoaderCollector(viewModel)
            // collect suspends until the flow completes, so this block returns only after the last
            // emission, or the handled error, has been processed.
            flow.collect(collector)
        }
    }
}
