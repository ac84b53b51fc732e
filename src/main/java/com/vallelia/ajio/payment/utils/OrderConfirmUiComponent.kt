/*
 * Data holder for one order-confirmation UI item of a given type.
 */
package com.vallelia.ajio.payment.utils

import com.vallelia.ajio.services.entity.Component

data class OrderConfirmUiComponent(@OrderConfirmConstants var type: Int, var ajioPointAmount: Float = 0.0f, val component: Component? = null)
