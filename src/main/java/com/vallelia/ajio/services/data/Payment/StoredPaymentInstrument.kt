package com.vallelia.ajio.services.data.Payment

import java.util.ArrayList

/**
 * The default null list differs from an empty one; callers check both.
 */
data class StoredPaymentInstrument(
    var error:Error? = null,
    var storedPaymentInstruments : ArrayList<PaymentInstrumentType>? = null
) {

}
