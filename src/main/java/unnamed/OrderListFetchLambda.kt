/*
 * Loads a page of orders for the signed-in user by passing the filter, page size, sort order and
 * three flags to the repository. Errors go to OrderListCatchLambda and each emission goes to
 * OrderListCollector, and the call suspends until the flow completes.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import kotlinx.coroutines.flow.catch

suspend fun OrderListFetchLambda(
    viewModel: OrderListViewModel,
    hasFilter: Boolean,
    pageSize: Int,
    sortOrder: String,
    firstFlag: Boolean,
    secondFlag: Boolean,
    thirdFlag: Boolean
) {
    viewModel.postOrderRepo.getOrderListInBackground(
        viewModel.getUserInformation().userId,
        hasFilter, pageSize, sortOrder, firstFlag, secondFlag, thirdFlag
    ).catch(OrderListCatchLambda(2, viewModel, null))
        .collect(OrderListCollector(viewModel, 2))
}
