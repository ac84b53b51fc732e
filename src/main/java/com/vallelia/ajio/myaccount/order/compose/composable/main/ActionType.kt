package com.vallelia.ajio.myaccount.order.compose.composable.main

/** The links of the order-details screen that call for an action. */
enum class ActionType {
    RETURN_POLICY
}
