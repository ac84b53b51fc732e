package com.vallelia.ajio.services.data.Payment

/**
 * Holds only an error, which defaults to null when none is supplied.
 */
data class DeleteSaveInstrumentResponse constructor(
    var error: Error? = null
)
