/*
 * Runs one click action on the order-details view model for the selected order item, which may be
 * null, with the type picking the action. Most branches set a view-model flag and then record
 * click analytics with the current cart order state and a numeric code: 7 for type 2, 6 for type
 * 3, 5 for type 4 and 8 for the fallback.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

class OrderDetailsActionLambda(
    val viewModel: NewOrderDetailsViewModel,
    val selectedOrderItem: SelectedOrderItem?,
    val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                viewModel.setAlreadyReceivedLinkClick(true, selectedOrderItem)
            }
            1 -> {
                viewModel.shouldShowViewBreakup(true)
                viewModel.viewBreakupAnalytics(selectedOrderItem)
            }
            2 -> {
                viewModel.exReturnClicked(true)
                viewModel.clickAnalytics(viewModel.cartOrderMutableState.value, 7, selectedOrderItem)
            }
            3 -> {
                viewModel.trackButtonClicked(true)
                viewModel.clickAnalytics(viewModel.cartOrderMutableState.value, 6, selectedOrderItem)
            }
            4 -> {
                viewModel.cancelProduct(true, selectedOrderItem)
                viewModel.clickAnalytics(viewModel.cartOrderMutableState.value, 5, selectedOrderItem)
            }
            // Does the same cancel as type 4 but records no click analytics.
            5 -> {
                viewModel.cancelProduct(true, selectedOrderItem)
            }
            else -> {
                // Any type other than 0 to 5 lands here. The exchange order id is written before
                // the clicked state is set to true.
                viewModel.exchangeOrderId.value = viewModel.getExchangeOrderIdOnViewExchangeProductClick(selectedOrderItem)
                viewModel.viewExchangeOrderButtonClickedState.value = true
                viewModel.clickAnalytics(viewModel.cartOrderMutableState.value, 8, selectedOrderItem)
            }
        }
    }
}
