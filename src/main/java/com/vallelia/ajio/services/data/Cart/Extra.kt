/*
 * Serializable record of integer counts: booked orders and quantity, plus rto and rvp counts with
 * percentages.
 */
package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

data class Extra(
    val bookedOrders: Int,
    val bookedQuantity: Int,
    val rtoCount: Int,
    val rtoPercent: Int,
    val rvpCount: Int,
    val rvpPercent: Int
) : Serializable
