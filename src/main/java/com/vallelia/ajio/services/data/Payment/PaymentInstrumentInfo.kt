package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * One payment instrument the engine offers (saved card, UPI id, bank, wallet or internal wallet
 * with its sub-wallets), its price check and offer, and what the payment screen keeps on it
 * (selected, expanded, disabled, low success rate).
 */
data class PaymentInstrumentInfo(
    var paymentInstrumentId: String? = null,
    var code: String? = null,
    var instrument_code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var type: String? = null,
    var iconURL: String? = null,
    var cardNumber: String? = null,
    var lastFourDigits: String? = null,
    var isLRManaged: String? = null,
    var registeredMobile: String? = null,
    var maskedUPIInfo: String? = null,
    var intent: Boolean = false,
    var intentApps: List<String>? = null,
    var amount: Float = 0f,
    var availableAmount: Float = 0f,
    var leftPostUsage: Float = 0f,
    var multipleWalletEnabledAmount: Float = 0f,
    var multipleWalletEnabledLeftPostUsageAmount: Float = 0f,
    var isNew: Boolean? = null,
    var subWallets: List<SubWallet>? = null,
    var priceValidation: PriceValidation? = null,
    var loyalty: Loyalty? = null,
    var offerDetails: OfferDetails? = null,
    var isOfferExpand: Boolean = false,
    var isCLicked: Boolean = false,
    var selected: Boolean? = null,
    var lowSuccessRate: Boolean? = null,
    var message: String? = null,
    var paymentInstrumentDisabled: Boolean? = null,
    var zeroViewTitle: String? = null,
    var zeroViewInfo: String? = null,
    /** The EMI banks featured on the EMI row (on the first EMI instrument). */
    var featured_emi: List<PaymentInstrumentInfo>? = null,
    /** The cart products this wallet cannot pay for. */
    var excludedProducts: List<com.vallelia.ajio.services.data.Cart.ExcludedProduct>? = null
) : Serializable {

    /** The icon's address, under the name the list adapters read it by. */
    fun getIconUrl(): String? = iconURL

    /** The saved card this instrument stands for, as a card payment names it. */
    fun getCardData(): Card = Card(paymentInstrumentId = paymentInstrumentId, cardNumber = cardNumber, registeredMobile = registeredMobile)

    /** The points the order earns in this wallet. */
    var earn: Float? = null

    /** Whether the server marked this wallet as selected. */
    val isSelected: Boolean
        get() = selected == true
}
