package com.vallelia.ajio.services.data.flashsale.plp

/**
 * VariantOption for flash sale
 */
data class FlashPLPVariantOption(
    var imageResponse: List<FlashPLPImage>? = null,
    var priceDataResponse: FlashPLPPriceData? = null,
    var size: String? = null,
    var skuId: String? = null,
    var stockResponse: FlashPLPStock? = null,
    var wasPriceData: FlashPLPPriceData? = null
)
