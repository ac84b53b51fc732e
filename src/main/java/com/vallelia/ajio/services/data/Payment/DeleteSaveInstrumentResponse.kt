package com.vallelia.ajio.services.data.Payment

import com.drarorel.ril.core.network.model.DataError

/**
 * Holds only an error, which defaults to null when none is supplied.
 */
data class DeleteSaveInstrumentResponse constructor(
    var error: Error? = null,
    /** The server's error list, when the answer failed. */
    var errors: List<DataError.ErrorMessage>? = null
)
