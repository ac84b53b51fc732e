/*
 * Collects DataCallback values from a flow. Each value is re-emitted into the view model's
 * dataCallbackFlow, and then the return details are requested for the fixed order, item and
 * selected item.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import kotlinx.coroutines.flow.FlowCollector

class ReturnOrderCollector(
    private val viewModel: NewOrderDetailsViewModel,
    private val orderId: String,
    private val itemId: String,
    private val selectedItem: SelectedOrderItem
) : FlowCollector<DataCallback<Any?>> {
    suspend fun handleCallback(callback: DataCallback<Any?>) {
        viewModel.dataCallbackFlow.emit(callback)
        // The details request starts only after the emit above returns, once for each collected
        // value.
        viewModel.getReturnOrderItemDetails(
            orderId,
            itemId,
            selectedItem
        )
    }

    /**
     * Every collected value runs handleCallback, so a flow that emits n values triggers n detail
     * requests.
     */
    override suspend fun emit(value: DataCallback<Any?>) = handleCallback(value)
}
