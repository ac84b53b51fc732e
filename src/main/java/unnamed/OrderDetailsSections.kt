package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.ui.theme.color_grey_2
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.main.DrawTracker
import com.vallelia.ajio.myaccount.order.compose.composable.main.MultiQuantityView
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderBottomDetails
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderStatusView
import com.vallelia.ajio.myaccount.order.compose.composable.main.PickUpAddressMultiQuantity
import com.vallelia.ajio.myaccount.order.compose.composable.main.ShowReturnId
import com.vallelia.ajio.myaccount.order.compose.composable.utils.ButtonView
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.payment.utils.AddressUtil
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

// Sections of the order details list (OrderDetailsLazyContent) built from the screen's own
// composables.

/**
 * A header row picked by flag: 1 (the top of a single-item order) the item's status, 2 its
 * return id, 0 the order's id and placed-on date.
 */
@Composable
fun NewOrderHeaderView(orderViewModel: NewOrderDetailsViewModel, selectedItem: SelectedOrderItem?, flag: Int = 1) {
    when (flag) {
        2 -> ShowReturnId(
            hasReturnRequests = !selectedItem?.consignment?.returnRequests.isNullOrEmpty(),
            returnId = selectedItem?.returnId
        )
        0 -> {
            val order = orderViewModel.cartOrderMutableState.value
            OrderBottomDetails(order?.code, order?.created, orderViewModel.viewExchangeOrder(selectedItem))
        }
        // A consigned item is fulfilled: its status shows as the server sends it.
        else -> OrderStatusView(
            orderViewModel,
            selectedItem?.orderStatus ?: selectedItem?.consignment?.status,
            selectedItem?.consignment != null
        )
    }
}

/**
 * One row of a multi-quantity order: the item's name and quantity; tapping it shows or hides its
 * tracker (and its pick-up address when it has a return). The first item starts expanded.
 */
@Composable
fun MultiQuantityOrderItem(
    orderItem: SelectedOrderItem,
    items: List<SelectedOrderItem>,
    viewModel: NewOrderDetailsViewModel,
    selectedItem: SelectedOrderItem?,
    navController: NavHostController,
    isMultiQuantity: Boolean,
    deliveryAddress: CartDeliveryAddress?
) {
    var expanded by remember(orderItem) { mutableStateOf(orderItem === selectedItem) }
    Column(modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }) {
        MultiQuantityView(
            viewModel.getProductName(viewModel.getEntry(orderItem)?.product),
            orderItem.quantity ?: 0,
            viewModel.viewExchangeOrder(orderItem),
            orderItem.returnId,
            expanded
        )
        if (expanded) {
            DrawTracker(viewModel, navController, orderItem, isMultiQuantity)
            if (orderItem.returnId != null) {
                PickUpAddressMultiQuantity(
                    deliveryAddress?.firstName,
                    AddressUtil().getDeliveryFullAddress(deliveryAddress),
                    deliveryAddress?.phone ?: "",
                    orderItem
                )
            }
        }
        // Rows are kept apart; the last one needs no gap.
        if (items.lastOrNull() !== orderItem) {
            SpacerView(height = 8.dp)
        }
    }
}

/**
 * The dates of the item's shipment, in the order they happen; a date the shipment lacks adds no
 * row, and a shipment without dates shows nothing.
 */
@Composable
fun OrderTimeline(selectedItem: SelectedOrderItem?) {
    val consignment = selectedItem?.consignment ?: return
    val rows = listOf(
        "Expected delivery" to consignment.expectedDeliveryDate,
        "Delivered on" to consignment.deliveryDate,
        "Pick-up by" to consignment.pickupByDate
    ).filter { !it.second.isNullOrEmpty() }
    if (rows.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        rows.forEach { (label, date) ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = label, color = color_grey_2, fontSize = 12.sp)
                Text(text = date ?: "", color = color_nero, fontSize = 12.sp)
            }
        }
    }
}

/**
 * The buttons at the foot of the order details: download the invoice (a shipped item of a known
 * order) and chat with customer care (when chat is on for orders).
 */
@Composable
fun BottomCtas(orderViewModel: NewOrderDetailsViewModel, cartOrder: CartOrder?, selectedItem: SelectedOrderItem?) {
    val canDownloadInvoice = cartOrder != null && selectedItem?.consignment != null
    val chatEnabled = orderViewModel.isChatEnabledState.value
    if (!canDownloadInvoice && !chatEnabled) return
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (canDownloadInvoice) {
            ButtonView(
                buttonText = "Download invoice",
                modifier = Modifier.weight(1f),
                onButtonClicked = { orderViewModel.downloadInvoiceState.value = true }
            )
        }
        if (chatEnabled) {
            ButtonView(
                buttonText = "Chat with us",
                modifier = Modifier.weight(1f),
                onButtonClicked = { orderViewModel.initiateChat() }
            )
        }
    }
}
