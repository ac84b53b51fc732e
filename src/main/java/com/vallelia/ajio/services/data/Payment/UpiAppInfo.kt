package com.vallelia.ajio.services.data.Payment

import android.graphics.drawable.Drawable

/**
 * A UPI app installed on the device: its label, icon and package.
 */
data class UpiAppInfo(
    var appDrawabe: Drawable? = null,
    var name: String? = null,
    var packageName: String? = null
) {
    /** The saved UPI id's instrument (a saved id has a name and no package), its shown text, and
     * the offer and price validation the last price calculation gave for it. */
    var paymentInstrumentId: String? = null
    var displayUPIInfo: String? = null
    var offerDetails: OfferDetails? = null
    var priceValidation: PriceValidation? = null
}
