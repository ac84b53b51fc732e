package com.vallelia.ajio.myaccount.order.compose.composable.main

import com.vallelia.ajio.services.data.Order.SbiData

/** A tap on one of the order-details screen's links, handed to the view model with the item's data. */
data class CallForActionsEvent(
    val actionType: ActionType,
    val data: SbiData? = null
)
