/*
 * Callback for an order tap, passing the order code and optionally a product id.
 */
package com.vallelia.ajio.myaccount.ajiocash.listener

interface OrderClickListener {
    fun onOrderClick(orderCode: String, productId: String = "")
}
