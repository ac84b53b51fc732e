package com.vallelia.ajio.services.data.ajiocash

import java.io.Serializable

/**
 * The body of the wallet-to-bank transfer status request: the transfer's reference id, as the
 * wallet history row carries it (returnReferenceid).
 */
data class BankTransferRequestBody(
    var refundId: String? = null
) : Serializable
