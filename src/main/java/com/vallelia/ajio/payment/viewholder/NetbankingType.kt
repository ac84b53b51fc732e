package com.vallelia.ajio.payment.viewholder

/** What happened to the net banking row: it was opened or closed. */
enum class NetbankingType {
    EXPAND,
    COLLAPSE
}
