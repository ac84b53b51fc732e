/*
 * Groups the flash-sale data for a product page: the product, banner, sale text, timer and extra
 * response parameters.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel

/**
 * Overrides the base model's status; every field defaults to null.
 */
data class PDPFlashSale (

        var extraResponseParams: ExtraResponseParams? = null,
        var product: Product? = null,
        var saleBanner: SaleBanner? = null,
        var saleText: SaleText? = null,
        override var status: FlashApiResponseStatus? = null,
        var timer: Timer? = null
) : FlashBaseModel()
