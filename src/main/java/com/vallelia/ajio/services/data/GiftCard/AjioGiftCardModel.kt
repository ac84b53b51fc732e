package com.vallelia.ajio.services.data.GiftCard

import com.vallelia.ajio.kmm.shared.model.Status

/**
 * A gift card as the add and balance calls answer: its balance, the expiry of the value added
 * (expiryDate) and of the card itself (cardExpiryDate), both in milliseconds, and the call's status
 * (status code 1 with a message is a refusal).
 */
data class AjioGiftCardModel(
    var amount: Double? = null,
    var expiryDate: Long? = null,
    var cardExpiryDate: Long? = null,
    var status: Status? = null
)
