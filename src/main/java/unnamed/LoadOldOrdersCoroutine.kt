/*
 * Streams the current user's old orders of the given type into the view model. If the repository
 * flow throws, the view model is switched to the empty-orders state instead.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import kotlinx.coroutines.flow.catch

suspend fun loadOldOrdersCoroutine(orderType: Int, viewModel: OrderListViewModel) {
    viewModel.postOrderRepo.getOldOrders(viewModel.userInformation.userId, orderType)
        .catch {
            viewModel.setEmptyOrdersState()
        }
        .collect(OrderListCollector(viewModel, 3))
}
