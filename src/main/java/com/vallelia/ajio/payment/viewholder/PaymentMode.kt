package com.vallelia.ajio.payment.viewholder

/** The modes a payment row pays with (the same names as ConstantUtils' payment-mode values). */
enum class PaymentMode {
    CARD,
    UPI,
    NET_BANKING,
    WALLET,
    EMI,
    COD
}
