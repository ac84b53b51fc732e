package com.vallelia.ajio.services.data.ajiocash

import java.io.Serializable

/**
 * The status of one wallet-to-bank transfer. valid false or transactionStatus NOT_FOUND mean the
 * service knows no such transfer; otherwise message (HTML) tells the user where it stands.
 */
data class AjioCashTransferStatus(
    var valid: Boolean? = null,
    var transactionStatus: String? = null,
    var message: String? = null
) : Serializable
