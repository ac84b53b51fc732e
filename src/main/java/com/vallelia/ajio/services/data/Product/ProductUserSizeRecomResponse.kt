package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * The size the server recommends to the signed-in shopper for a product, with its picture and the
 * messages that tell why (from the shopper's own history, or from the brand's fit).
 */
data class ProductUserSizeRecomResponse(
    var sizeName: String? = null,
    var imageUrl: String? = null,
    var userVoiceMessage: String? = null,
    var brandVoiceMessage: String? = null
) : Serializable
