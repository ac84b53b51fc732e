/*
 * A single callback that receives an order code string when that code is clicked.
 */
package com.vallelia.ajio.myaccount.ajiocash

interface CashDetailAdapterListener {
    fun handleOrderCodeClick(orderCode: String)
}
