/*
 * Lists the two payment kinds a countdown callback can report.
 */
package com.vallelia.ajio.payment

enum class EnumPaymentAccessibility
{
    UPI_PAYMENT,
    NET_BANKING_PAYMENT
}
