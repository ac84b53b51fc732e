package com.vallelia.ajio.payment.viewholder

/** What happened to the wallet row: it was opened or closed. */
enum class WalletType {
    EXPAND,
    COLLAPSE
}
