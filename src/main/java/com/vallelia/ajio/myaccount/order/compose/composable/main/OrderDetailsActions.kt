package com.vallelia.ajio.myaccount.order.compose.composable.main

import com.vallelia.ajio.services.data.Order.SelectedOrderItem

/** What the order-details screen's popups hand to NewOrderDetailsViewModel.onActionHandler. */
sealed class OrderDetailsUiAction

/** The invoice sample was tapped away; [invoiceNumber] is the number read from it, if any. */
data class InvoiceClicked(val invoiceNumber: String?) : OrderDetailsUiAction()

/** The "mark as delivered" alert was dismissed. */
class DismissMarkAsDeliverAlertDialog : OrderDetailsUiAction()

/** The user confirmed that [item] has been received. */
data class UpdateOrderStatusRequestClicked(val item: SelectedOrderItem?) : OrderDetailsUiAction()

/** The user asked to return, from the "already received" popup; [returnInfoUrl] is the return policy page. */
data class InitiateReturnClicked(val returnInfoUrl: String?) : OrderDetailsUiAction()

/** What the rating section hands to NewOrderDetailsViewModel.onAction. */
sealed class OrderDetailsAction {
    object ShowProductRatingExpanded : OrderDetailsAction()
    data class UpdateProductRatingExpandedState(val expanded: Boolean) : OrderDetailsAction()
}
