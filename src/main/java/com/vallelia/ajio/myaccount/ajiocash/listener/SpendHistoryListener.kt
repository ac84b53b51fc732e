/*
 * Callback for a spend history item, passing its cash and points amounts and order id.
 */
package com.vallelia.ajio.myaccount.ajiocash.listener

interface SpendHistoryListener {
    fun onItemClick(cash: Float, points: Float, orderId: String)
}
