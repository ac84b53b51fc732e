/*
 * Collects the item details flow for one order item from the view model's repository, discarding
 * each emitted value and swallowing any upstream exception in catch.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import kotlinx.coroutines.flow.catch

class OrderItemDetailsCollector(
    private val viewModel: NewOrderDetailsViewModel,
    private val orderId: String,
    private val itemId: String,
    private val sellerId: String,
) {

    suspend fun collect() {
        viewModel.ccApiRepo.getCCItemDetailsQA(orderId, itemId, sellerId).catch {

        }.collect {

        }
    }
}
