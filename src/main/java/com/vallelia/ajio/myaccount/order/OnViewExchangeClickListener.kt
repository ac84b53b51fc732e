/*
 * Single callback for opening an exchange order, keyed by its exchange id.
 */
package com.vallelia.ajio.myaccount.order

interface OnViewExchangeClickListener {
    fun onViewExchangeOrderClick(exchangeId: String)
}
