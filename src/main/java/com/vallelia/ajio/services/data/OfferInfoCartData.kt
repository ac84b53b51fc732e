package com.vallelia.ajio.services.data

import java.io.Serializable

/**
 * The offer or info strip a listing answer carries: [offerInfocontentType] is "offer" or "info",
 * [offerInfocontent] the text shown.
 */
data class OfferInfoCartData(
    var offerInfocontentType: String? = null,
    var offerInfocontent: String? = null
) : Serializable
