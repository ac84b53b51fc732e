package com.vallelia.ajio.services.data.Payment

import com.drarorel.ril.core.network.model.DataError

import java.util.ArrayList

/**
 * The default null list differs from an empty one; callers check both.
 */
data class StoredPaymentInstrument(
    var error:Error? = null,
    var storedPaymentInstruments : ArrayList<PaymentInstrumentType>? = null,
    /** The server's error list, when the answer failed. */
    var errors: List<DataError.ErrorMessage>? = null
) {

}
