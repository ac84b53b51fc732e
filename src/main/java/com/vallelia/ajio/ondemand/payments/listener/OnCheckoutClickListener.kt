/*
 * Callbacks for checkout actions: changing address type or address, expanding payment, adding an
 * address, reviewing the bag and sending analytics events.
 */
package com.vallelia.ajio.ondemand.payments.listener

interface OnCheckoutClickListener {

    fun onChangeAddressTypeClick()

    fun onChangeAddressClick()

    fun onPaymentToggleChange(isExpanded: Boolean)

    fun onAddAddressClick()

    fun onReviewBagClick()

    fun pushGAEcommerceEventsEvent(eventLabel: String, eventAction: String)

    /**
     * Implementers must expose both as mutable nullable properties.
     */
    var customerName: String?
    var mobileNumber: String?
}
