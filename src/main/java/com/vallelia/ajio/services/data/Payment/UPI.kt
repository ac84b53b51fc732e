package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * A UPI payment: a saved UPI id by its instrument id, or a typed vpa (saveUPI keeps it), or an app
 * chosen for the intent flow; the offer and price check of the choice travel with it.
 */
data class UPI(
    var paymentInstrumentId: String? = null,
    var vpa: String? = null,
    var appName: String? = null,
    var intent: Boolean = false,
    var saveUPI: Boolean = false,
    var offerDetails: OfferDetails? = null,
    var priceValidation: PriceValidation? = null
) : Serializable
