package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.myaccount.ajiocash.datasource.OrderCancellationRefundConfig
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.RefundDetails
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.UserReviewModel

/*
 * The order details' sheets, popups and small blocks: each shows its texts and hands its taps to
 * the callbacks it is given.
 */

@Composable
private fun ActionText(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 8.dp).clickable { onClick() },
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp
    )
}

/** Asks to confirm cancelling the item; the free gifts that go with it are listed. */
@Composable
fun CancelConfirmProductBottomSheet(
    giftEntries: ArrayList<Product>?,
    onHideBottomSheet: () -> Unit,
    onHideConfirmCancelProductBottomSheet: () -> Unit,
    onCancelConfirmed: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "Cancel this item?", fontWeight = FontWeight.Bold, fontSize = 16.sp)
        giftEntries?.forEach { gift ->
            Text(text = "Free gift: " + (gift.name ?: ""), fontSize = 12.sp)
        }
        ActionText("Yes, cancel") { onCancelConfirmed() }
        ActionText("No") {
            onHideConfirmCancelProductBottomSheet()
            onHideBottomSheet()
        }
    }
}

/** Tells that the item cannot be cancelled (any more, when it already was). */
@Composable
fun CancellationNotPossibleBottomSheet(
    onHideBottomSheet: () -> Unit,
    onHideCancellationNotPossibleBottomSheet: () -> Unit,
    isAlreadyCancelled: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = if (isAlreadyCancelled) "This item is already cancelled" else "This item can no longer be cancelled",
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
        ActionText("Okay") {
            onHideCancellationNotPossibleBottomSheet()
            onHideBottomSheet()
        }
    }
}

/** The delivery address block: its title, the name, the address and the phone. */
@Composable
fun DeliveryAddressContent(addressTitle: String, name: String?, address: String, phone: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = addressTitle, fontWeight = FontWeight.Bold, fontSize = 14.sp)
        if (!name.isNullOrEmpty()) Text(text = name, fontSize = 12.sp)
        Text(text = address, fontSize = 12.sp)
        Text(text = phone, fontSize = 12.sp)
    }
}

/** The note that the refund of a cancelled item shows up soon. */
@Composable
fun showUpdateSoonText(config: OrderCancellationRefundConfig?) {
    config?.waitingForRefundInfo?.let {
        if (it.isNotEmpty()) Text(text = it, modifier = Modifier.padding(16.dp).fillMaxWidth(), fontSize = 12.sp)
    }
}

/** Where to find the invoice number; tapping it closes the help. */
@Composable
fun invoiceDemoImage(onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { onClose() }) {
        Text(text = "The invoice number is printed on the invoice in the package.", fontSize = 12.sp)
    }
}

/** Asks whether the order was delivered; confirming reports it. */
@Composable
fun UpdateOrderStatus(onDismiss: () -> Unit, onActionHandler: () -> Unit, viewModel: NewOrderDetailsViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "Did you receive this order?", fontWeight = FontWeight.Bold, fontSize = 16.sp)
        ActionText("Yes, I received it") { onActionHandler() }
        ActionText("Close") { onDismiss() }
    }
}

/** The delivered-order popup without the status request: it offers the return information. */
@Composable
fun UpdateOrderStatusSimplePopup(onDismiss: () -> Unit, onActionHandler: () -> Unit, returnInfoUrl: String?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "Already received this order?", fontWeight = FontWeight.Bold, fontSize = 16.sp)
        if (!returnInfoUrl.isNullOrEmpty()) ActionText("Return information") { onActionHandler() }
        ActionText("Close") { onDismiss() }
    }
}

/** The price breakup of one ordered item, with its help and close actions. */
@Composable
fun ProductBreakupBottomSheet(
    order: CartOrder,
    orderDetailsViewModel: NewOrderDetailsViewModel,
    selectedOrderEntry: CartEntry,
    product: Product,
    selectedOrderItem: SelectedOrderItem?,
    breackUpClickListener: () -> Any?,
    helpClickListener: () -> Any?,
    shouldShowPaymentTerms: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = product.name ?: "", fontWeight = FontWeight.Bold, fontSize = 16.sp)
        selectedOrderEntry.totalPrice?.formattedValue?.let { Text(text = it, fontSize = 14.sp) }
        if (shouldShowPaymentTerms && !order.paymentMode.isNullOrEmpty()) Text(text = order.paymentMode, fontSize = 12.sp)
        ActionText("Need help?") { helpClickListener() }
        ActionText("Close") { breackUpClickListener() }
    }
}

/** Offers the order's invoice for download; closing hands the tap over. */
@Composable
fun DownloadInvoiceBottomSheetView(order: CartOrder, breackUpClickListener: () -> Any?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "Invoice of order " + (order.code ?: ""), fontWeight = FontWeight.Bold, fontSize = 16.sp)
        ActionText("Close") { breackUpClickListener() }
    }
}

/** Who delivers the shipment and its tracking id. */
@Composable
fun courierInfo(deliveryPartner: String?, trackingId: String?) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        if (!deliveryPartner.isNullOrEmpty()) Text(text = "Courier: $deliveryPartner", fontSize = 12.sp)
        if (!trackingId.isNullOrEmpty()) Text(text = "Tracking ID: $trackingId", fontSize = 12.sp)
    }
}

/** Opens the shipment's tracking (TrackItem acts on the click). */
@Composable
fun TrackButton(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    ActionText("Track") { viewModel.trackButtonClicked(true) }
}

/** Starts a return or exchange of the item. */
@Composable
fun trackRetExButton(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    ActionText("Return / Exchange") {
        viewModel.onBuildAjio(item, "return exchange", "return exchange", NewOrderDetailsViewModel.ActionEnum.RETURNEXCHANGE)
    }
}

/** The popup of a cancelled return: view the return, or get help with it. */
@Composable
fun ReturnCancelledPopup(
    onViewReturnOrder: () -> Unit,
    onNeedHelp: () -> Unit,
    viewModel: NewOrderDetailsViewModel,
    selectedItem: SelectedOrderItem?
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "Your return request was cancelled", fontWeight = FontWeight.Bold, fontSize = 16.sp)
        ActionText("View return") { onViewReturnOrder() }
        ActionText("Need help?") { onNeedHelp() }
    }
}

/** The refund of a cancelled item: its message and the total refunded. */
@Composable
fun CancelledRefundDetailsView(cancelledRefundDetails: RefundDetails, model: NewOrderDetailsViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        cancelledRefundDetails.canceledRefundMessage?.let { Text(text = it, fontSize = 12.sp) }
        cancelledRefundDetails.totalRefund?.let { Text(text = "Total refund: ₹$it", fontWeight = FontWeight.Bold, fontSize = 14.sp) }
    }
}

/** The user's review of the item. */
@Composable
fun ProductReviewWidget(review: UserReviewModel) {
    review.reviewText?.let { Text(text = it, fontSize = 12.sp) }
}
