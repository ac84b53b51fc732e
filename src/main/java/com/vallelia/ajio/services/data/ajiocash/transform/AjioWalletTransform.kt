package com.vallelia.ajio.services.data.ajiocash.transform

/**
 * The AJIO wallet as the wallet screens show it: total cash, the part that can be moved to a bank
 * and the part that cannot, active points with the nearest expiring amount and its date, and the
 * info texts for cash and points.
 */
data class AjioWalletTransform(
    var totalCash: Float = 0f,
    var transferableCash: Float = 0f,
    var nonTransferableCash: Float = 0f,
    var activePoints: Float = 0f,
    var topExpiringPointAmount: Float = 0f,
    var topExpiringPointDate: String? = null,
    var cashInfo: String? = null,
    var pointsInfo: String? = null
)
