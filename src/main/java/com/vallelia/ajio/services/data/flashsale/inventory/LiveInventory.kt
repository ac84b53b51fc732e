/*
 * Carries the response status, extra parameters and the stock count for one SKU.
 */
package com.vallelia.ajio.services.data.flashsale.inventory

import com.vallelia.ajio.services.data.flashsale.ExtraResponseParams
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel

/**
 * inventory defaults to 0, so an omitted count looks the same as zero stock.
 */
class LiveInventory(
    override var status: FlashApiResponseStatus? = null,
    val extraResponseParams: ExtraResponseParams? = null,
    val skuId:String? = null,
    val inventory:Int = 0
): FlashBaseModel()
