/*
 * Carries the outcome of a Razorpay payment: payment and order ids, amount as text, status, and
 * card or bank details.
 */
package com.vallelia.ajio.services.data.Order

/**
 * validCheckSum defaults to false, so an instance built without setting it reads as not verified.
 */
data class RazorPayPlaceOrderInfo (
    val validCheckSum: Boolean? = false,

    val razorpayPaymentId: String? = null,
    val eventType: String? = null,
    val amount: String? = null,
    val status: String? = null,
    val currency: String? = null,
    val razorPayOrderId: String? = null,
    val cardId: String? = null,
    val bankDetail: String? = null)
