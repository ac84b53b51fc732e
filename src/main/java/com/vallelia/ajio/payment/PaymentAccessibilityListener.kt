/*
 * Callback saying which payment kind's countdown finished; the kind may be null.
 */
package com.vallelia.ajio.payment

interface PaymentAccessibilityListener
{
    fun onCountDownSuccess(paymentType: EnumPaymentAccessibility?)
}
