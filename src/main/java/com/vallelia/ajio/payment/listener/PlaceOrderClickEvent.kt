/*
 * Place-order tap callback plus toggles for its text and error view.
 */
package com.vallelia.ajio.payment.listener

interface PlaceOrderClickEvent {

    fun notifyPlaceOrderClick()

    fun setPlaceOrderTVUI(isEnabled: Boolean)

    fun setErrorView(isEnabled: Boolean)
}
