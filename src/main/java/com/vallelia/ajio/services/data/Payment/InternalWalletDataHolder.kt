package com.vallelia.ajio.services.data.Payment

/**
 * What an internal-wallet row binds: the wallet, whether it is disabled, and the title and info
 * text of its zero-balance state.
 */
data class InternalWalletDataHolder(
    var paymentInstrumentInfo: PaymentInstrumentInfo? = null,
    var isDisable: Boolean = false,
    var zeroViewTitle: String? = null,
    var zeroViewInfo: String? = null
)
