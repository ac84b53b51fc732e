/*
 * Carries one Razorpay order's two ids, amount, currency, status, attempts and contact details as
 * plain values.
 */
package com.vallelia.ajio.services.data.Order

/**
 * Every field is optional; the numeric fields default to 0 and the text fields default to null.
 */
data class RazorPayOrderInfo (
    val orderId: String? = null,
    val razorPayOrderId: String? = null,
    val amount: Int? = 0,
    val currency: String? = null,
    val status: String? = null,
    val notes: String? = null,
    val attempts: Int? = 0,
    val createdAt: Int? = 0,
    val email: String? = null,
    val phone: String? = null)
