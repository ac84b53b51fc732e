/*
 * Handles each order-details result that reaches this collector. On success it hands the order to
 * the fragment's view model, copies affiliate data and the original order id onto the fragment and
 * its return item details, and may start a chat-availability check. On failure it only shows a
 * fixed error message. Any other status is ignored.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector

class CartOrderCollector(private val summaryFragment: OrderSummaryFragment) : FlowCollector<DataCallback<CartOrder>> {
    override suspend fun emit(dataCallback: DataCallback<CartOrder>) {
        // Status 0 carries the loaded order, status 1 reports a failure
        when (dataCallback.status) {
            DataCallback.SUCCESS -> {
                // The item code and exchange id are read from the view model as they stand when
                // the result arrives, so they must already be set by then.
                summaryFragment.viewModel.addCartOrderAndUpdateSelectedItem(
                    dataCallback.data,
                    summaryFragment.viewModel.clickedItemCode,
                    summaryFragment.viewModel.exchangeID
                )
                // On success the data can still be null; both fragment fields then become null,
                // and the copies below pass that null on.
                summaryFragment.affiliateData = dataCallback.data?.affiliateData
                summaryFragment.originalOrderId = dataCallback.data?.originalOrderId
                // This copies from the fragment field that was just assigned, so it matches the
                // new order. Both let blocks do nothing when returnOrderItemDetails is null.
                summaryFragment.returnOrderItemDetails?.let {
                    it.affiliateData = summaryFragment.affiliateData
                }
                summaryFragment.returnOrderItemDetails?.let {
                    it.originalOrderId = dataCallback.data?.originalOrderId
                }

                // The check runs only when remote config enables it and the fragment has an order
                // id. It uses the first selected item's entry status, or an empty string when no
                // item is selected.
                if (ConfigUtils.isChatEnabledInPostOrder()) {
                    summaryFragment.orderId?.let { orderId ->
                        summaryFragment.viewModel.getIsChatEnabledBackgroundCall(
                            orderId,
                            "0",
                            summaryFragment.viewModel.selectedOrderItemListState.value.firstOrNull()?.cartEntry?.entryStatus ?: ""
                        )
                    }
                }
            }
            DataCallback.FAILURE -> {
                // Nothing on the fragment or view model changes here, so state from an earlier
                // successful load stays as it was.
                MessageFormatting.formatAndShow(
                    arrayOf<Any>("Order details for this order cannot be loaded, try again later"),
                    1,
                    UiUtils.getString(R.string.acc_error_message),
                    "format(...)",
                    "Order details for this order cannot be loaded, try again later",
                    1
                )
            }
        }
    }

}
