/*
 * Lists the three states a tracking circle can take.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

enum class OrderTrackCircleState {
    INACTIVE,
    ACTIVE,
    OTHER
}
