/*
 * Serializable pair of an optional cart entry and quantity, defaulting to null and zero.
 */
package com.vallelia.ajio.myaccount.order.data

import com.vallelia.ajio.services.data.Cart.CartEntry

import java.io.Serializable

data class CancelExtras(
        val cartEntry: CartEntry? = null,
        val lineItemQty: Int = 0

) : Serializable
