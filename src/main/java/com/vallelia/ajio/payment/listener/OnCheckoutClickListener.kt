/*
 * Callbacks from the checkout screen for the customer name and mobile number, the address and its
 * type, bag review, the payment toggle and analytics events.
 */
package com.vallelia.ajio.payment.listener

import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp

interface OnCheckoutClickListener {

    /**
     * Read as nullable, but set only with non-null values.
     */
    val customerName: String?
    fun setCustomerName(name: String)

    val mobileNumber: String?
    fun setMobileNumber(number: String)

    fun onChangeAddressClick()
    fun onChangeAddressTypeClick()
    fun onReviewBagClick()
    fun onAddAddressClick()
    fun onPaymentToggleChange(expandPayment: Boolean)
    fun pushGAEcommerceEventsEvent(event: String, action: String)
    fun onWhatsConvFeeClick(convFeeSplitUp: ConvenienceFeePriceSplitUp?)

    fun sendCustomEventRevamp(eventCategory: String, eventAction: String, eventLabel: String, eventName: String)
}
