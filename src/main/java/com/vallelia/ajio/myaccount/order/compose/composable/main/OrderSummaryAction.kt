package com.vallelia.ajio.myaccount.order.compose.composable.main

/** The order summary's actions, as the type numbers OrderDetailsActionLambda dispatches on. */
object OrderSummaryAction {
    /** Start an exchange or return of the item (the view model's exReturnClicked, logged as click 7). */
    const val ACTION_START_EXCHANGE_RETURN = 2
}
