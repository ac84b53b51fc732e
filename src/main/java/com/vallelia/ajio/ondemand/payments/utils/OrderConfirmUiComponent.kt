/*
 * Row model pairing an OrderConfirmConstants view type with a point amount defaulting to 0.
 */
package com.vallelia.ajio.ondemand.payments.utils

data class OrderConfirmUiComponent(@OrderConfirmConstants var type:Int,var ajioPointAmount:Float = 0f)
