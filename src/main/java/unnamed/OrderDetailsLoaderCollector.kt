/*
 * Forwards each order-details result collected from a flow to the view model's callback flow, then
 * switches the loader state off.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsLoaderCollector(val viewModel: NewOrderDetailsViewModel) : FlowCollector<DataCallback<CartOrder>>
{
    suspend fun handleCallback(callback: DataCallback<CartOrder>)
    {
        viewModel.dataCallbackFlow.emit(callback as DataCallback<Any?>)
        // Cleared only after the emit call resumes, so the loader stays on while the result is
        // handed over.
        viewModel.shouldShowLoaderState.value = false
    }

    override suspend fun emit(value: DataCallback<CartOrder>)
    {
        handleCallback(value)
    }
}
