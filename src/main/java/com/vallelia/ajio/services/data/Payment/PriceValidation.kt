package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The engine's price check for an instrument: the split-up, or the error that stops the payment;
 * with the messages for instant discounts and for paying with several wallets, and the luxe part.
 */
data class PriceValidation(
    var priceSplitup: PriceSplitUp? = null,
    var instantDiscountMsg: String? = null,
    var multipleWalletEnabledAmountMessage: String? = null,
    var luxeDetails: LuxeDetails? = null,
    var error: Error? = null
) : Serializable {
    /** What the order saves at the checked price (set on the cart after a check). */
    var totalSaving: com.vallelia.ajio.services.data.Price? = null
}
