/*
 * Holds a flash-sale buy-now result: a nullable status overriding the base model's field, plus an
 * optional message description.
 */
package com.vallelia.ajio.services.data.flashsale.buynow

import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel

data class FSBuyNowData(
    override var status: FlashApiResponseStatus? = null,
    var messageDescription: String? = null
) : FlashBaseModel()
