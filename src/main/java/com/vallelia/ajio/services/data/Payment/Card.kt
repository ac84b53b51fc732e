package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * The card a payment or a price check is made with: a saved card by its instrument id, or a new
 * card by its number, name, expiry and cvv (saveCard keeps it for later).
 */
data class Card(
    var paymentInstrumentId: String? = null,
    var cardNumber: String? = null,
    var nameOnCard: String? = null,
    var expiryMonth: String? = null,
    var expiryYear: String? = null,
    var cvv: String? = null,
    var saveCard: Boolean = false,
    var registeredMobile: String? = null,
    /** Whether the card is to be tokenised (saved as a network token) with this payment. */
    var tokenizationRequired: Boolean = false
) : Serializable
